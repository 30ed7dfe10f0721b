/*
 * Holds the five values of one timetable course, all set only in the constructor; the class has no
 * setters, so a Course never changes after it is built.
 */
package com.sohu.cyan.android.sdk.internal;

/**
 * One course of the timetable grid (KbQuery), read by ScheduleAdapter.
 */
public final class Course {
	private String name;
	private String credit;
	private String location;
	private String teacher;
	/**
	 * Stored exactly as the constructor receives it; no week number is kept here.
	 */
	private boolean singleWeek;

	public Course(String name, String credit, String location, String teacher, boolean singleWeek) {
		this.name = name;
		this.credit = credit;
		this.location = location;
		this.teacher = teacher;
		this.singleWeek = singleWeek;
	}

	/** 单周课程 */
	public final boolean isSingleWeek() {
		return singleWeek;
	}

	/** 教师 */
	public final String getTeacher() {
		return teacher;
	}

	/** 上课地点 */
	public final String getLocation() {
		return location;
	}

	/** 学分 */
	public final String getCredit() {
		return credit;
	}

	/** 课程 */
	public final String getName() {
		return name;
	}
}

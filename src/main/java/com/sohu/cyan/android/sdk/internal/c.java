package com.sohu.cyan.android.sdk.internal;

/**
 * One course of the timetable grid (KbQuery), read by ScheduleAdapter.
 */
public final class c {
	private String course;
	private String credit;
	private String location;
	private String teacher;
	private boolean singleWeek;

	public c(String course, String credit, String location, String teacher, boolean singleWeek) {
		this.course = course;
		this.credit = credit;
		this.location = location;
		this.teacher = teacher;
		this.singleWeek = singleWeek;
	}

	/** 单周课程 */
	public final boolean a() {
		return singleWeek;
	}

	/** 教师 */
	public final String b() {
		return teacher;
	}

	/** 上课地点 */
	public final String c() {
		return location;
	}

	/** 学分 */
	public final String d() {
		return credit;
	}

	/** 课程 */
	public final String e() {
		return course;
	}
}

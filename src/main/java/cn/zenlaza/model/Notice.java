/*
 * Mutable record of four strings with getter and setter pairs; the setters store values unchecked,
 * and every field is null until set.
 */
package cn.zenlaza.model;

/**
 * 就业通知：标题、链接、时间和发布部门
 */
public final class Notice {
	private String title;
	private String link;
	/**
	 * Kept as display text and never parsed here.
	 */
	private String time;
	private String department;

	public final String getTitle() {
		return title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getLink() {
		return link;
	}

	public final void setLink(String link) {
		this.link = link;
	}

	public final String getTime() {
		return time;
	}

	public final void setTime(String time) {
		this.time = time;
	}

	public final String getDepartment() {
		return department;
	}

	public final void setDepartment(String department) {
		this.department = department;
	}
}

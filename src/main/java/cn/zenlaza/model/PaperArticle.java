/*
 * Mutable record whose setters store values unchecked; each field reads null until set, and the
 * class has no logic beyond its accessors.
 */
package cn.zenlaza.model;

/**
 * One article in a column of a newspaper issue: title, link and time. value4 and value5 are not
 * used.
 */
public final class PaperArticle {
	private String title;
	/**
	 * Stored exactly as given, relative or absolute; nothing here resolves it.
	 */
	private String link;
	/**
	 * Display text, kept as given.
	 */
	private String time;
	private String value4;
	private String value5;

	public final String getValue4() {
		return value4;
	}

	public final void setValue4(String value4) {
		this.value4 = value4;
	}

	public final String getValue5() {
		return value5;
	}

	public final void setValue5(String value5) {
		this.value5 = value5;
	}

	public final String getTime() {
		return time;
	}

	public final void setTime(String time) {
		this.time = time;
	}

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

}

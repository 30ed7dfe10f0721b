/*
 * Immutable notice entry, set in the constructor and read through getters; getKey and getValue
 * give the title and time for two-column list rows.
 */
package cn.zenlaza.model;

/**
 * 教务通知条目：标题、时间、链接和所属栏目。
 */
public class NewsEntry {
	private String title;
	private String time;
	private String link;
	private String category;

	public NewsEntry(String title, String time, String link, String category) {
		this.title = title;
		this.time = time;
		this.link = link;
		this.category = category;
	}

	public String getTitle() {
		return title;
	}

	public String getLink() {
		return link;
	}

	/** 列表左侧显示的标题 */
	public String getKey() {
		return title;
	}

	/** 列表右侧显示的时间 */
	public String getValue() {
		return time;
	}
}

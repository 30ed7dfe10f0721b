/*
 * Mutable push-message record: four string fields with getter and setter pairs, no validation, and
 * each field null until set.
 */
package cn.zenlaza.model;

/**
 * 推送消息：标题、时间、内容和类型。
 */
public class PushMessageItem {
	private String title;
	private String time;
	private String content;
	/**
	 * A free string; nothing here limits it to known values.
	 */
	private String type;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}

/*
 * Plain mutable bean: nine fields, each with a getter and setter and no other logic, so id reads 0
 * and the strings read null until set.
 */
package cn.zenlaza.model;

/**
 * 新闻条目：列表、缓存、收藏和详情页共用。
 */
public class NewsItem {
	/**
	 * The only numeric field; it is 0 until assigned.
	 */
	private int id;
	private String title;
	private String time;
	/**
	 * Kept as text, so any click count from the source is stored unparsed.
	 */
	private String click;
	private String column;
	private String image;
	private String author;
	private String date;
	private String body;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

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

	public String getClick() {
		return click;
	}

	public void setClick(String click) {
		this.click = click;
	}

	public String getColumn() {
		return column;
	}

	public void setColumn(String column) {
		this.column = column;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}
}

/*
 * Mutable record for one past issue: title, date and url strings stored unchecked through setters,
 * each null until set.
 */
package cn.zenlaza.model;

/**
 * 新闻纸往期：标题、日期和该期首页地址
 */
public final class ReleaseItem {
	private String title;
	private String date;
	private String url;

	public final String getTitle() {
		return title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getDate() {
		return date;
	}

	public final void setDate(String date) {
		this.date = date;
	}

	public final String getUrl() {
		return url;
	}

	public final void setUrl(String url) {
		this.url = url;
	}
}

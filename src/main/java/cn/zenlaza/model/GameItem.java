/*
 * Mutable record for one game. GameListLoader fills it from a JSON object, and the game list and
 * its click listener read it.
 */
package cn.zenlaza.model;

/**
 * 休闲游戏：名称、两行介绍、封面图片地址和游戏页面地址。
 */
public class GameItem {
	private String title;
	/**
	 * home and guest come from optional JSON keys, so they may be empty strings rather than null.
	 */
	private String home;
	private String guest;
	private String imageUrl;
	private String url;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getHome() {
		return home;
	}

	public void setHome(String home) {
		this.home = home;
	}

	public String getGuest() {
		return guest;
	}

	public void setGuest(String guest) {
		this.guest = guest;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}

/*
 * Immutable search-result record: LibBookListThread sets all six strings once from a table row,
 * and they are read back only through getters.
 */
package cn.zenlaza.model;

/**
 * 图书检索结果中的一本书：记录号、书名、作者、馆藏地点、索书号和详情页链接（相对于图书馆地址）。
 */
public final class BookItem {
	private String id;
	private String name;
	private String author;
	private String site;
	private String number;
	private String link;

	/**
	 * Values are stored unchecked, and because all six are strings, swapping two arguments would
	 * still compile.
	 */
	public BookItem(String id, String name, String author, String site, String number, String link) {
		this.id = id;
		this.name = name;
		this.author = author;
		this.site = site;
		this.number = number;
		this.link = link;
	}

	public final String getId() {
		return id;
	}

	public final String getName() {
		return name;
	}

	public final String getAuthor() {
		return author;
	}

	public final String getSite() {
		return site;
	}

	public final String getNumber() {
		return number;
	}

	public final String getLink() {
		return link;
	}
}

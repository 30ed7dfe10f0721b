/*
 * Mutable record for one past loan. RenewTask fills it from a row of the reader page's history
 * table, and DetailListAdapter shows it.
 */
package cn.zenlaza.model;

/**
 * Plain holder of six string fields. No setter checks or copies its argument, so null is accepted
 * and every field reads null until it is set.
 */
public final class LoanRecord {
	/**
	 * The fields follow the history row's cells in order, from number at cell 0 to renewCount at
	 * cell 5.
	 */
	private String number;
	private String name;
	private String author;
	private String date;
	private String returnSite;
	/**
	 * renewCount stays as page text and is not parsed into a number.
	 */
	private String renewCount;

	public final String getNumber() {
		return number;
	}

	public final void setNumber(String number) {
		this.number = number;
	}

	public final String getName() {
		return name;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getAuthor() {
		return author;
	}

	public final void setAuthor(String author) {
		this.author = author;
	}

	public final String getDate() {
		return date;
	}

	public final void setDate(String date) {
		this.date = date;
	}

	public final String getReturnSite() {
		return returnSite;
	}

	public final void setReturnSite(String returnSite) {
		this.returnSite = returnSite;
	}

	public final String getRenewCount() {
		return renewCount;
	}

	public final void setRenewCount(String renewCount) {
		this.renewCount = renewCount;
	}

}

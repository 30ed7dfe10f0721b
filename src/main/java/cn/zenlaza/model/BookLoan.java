/*
 * Mutable record for one current loan. RenewTask fills it field by field from a row of the reader
 * page's loan table, and it is shown through BookLoanAdapter.
 */
package cn.zenlaza.model;

/**
 * Plain holder of eleven string fields. Each setter stores its argument as given, so null is
 * accepted and every field reads null until it is set. The class is final and has no other logic.
 */
public final class BookLoan {
	/**
	 * The fields follow the loan row's cell order, from bookId at cell 0 to renewId at cell 10.
	 */
	private String bookId;
	private String name;
	/**
	 * All values are page text, so counts and dates stay strings and are never parsed here.
	 */
	private String loanSum;
	private String loanDate;
	private String returnDate;
	private String borrowCount;
	private String actionText;
	private String status;
	private String location;
	private String author;
	/**
	 * Filled from cell 10, the last cell RenewTask reads from each loan row.
	 */
	private String renewId;

	public final String getBookId() {
		return bookId;
	}

	public final void setBookId(String bookId) {
		this.bookId = bookId;
	}

	public final String getName() {
		return name;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getLoanSum() {
		return loanSum;
	}

	public final void setLoanSum(String loanSum) {
		this.loanSum = loanSum;
	}

	public final String getLoanDate() {
		return loanDate;
	}

	public final void setLoanDate(String loanDate) {
		this.loanDate = loanDate;
	}

	public final String getReturnDate() {
		return returnDate;
	}

	public final void setReturnDate(String returnDate) {
		this.returnDate = returnDate;
	}

	public final String getBorrowCount() {
		return borrowCount;
	}

	public final void setBorrowCount(String borrowCount) {
		this.borrowCount = borrowCount;
	}

	public final String getActionText() {
		return actionText;
	}

	public final void setActionText(String actionText) {
		this.actionText = actionText;
	}

	public final String getStatus() {
		return status;
	}

	public final void setStatus(String status) {
		this.status = status;
	}

	public final String getLocation() {
		return location;
	}

	public final void setLocation(String location) {
		this.location = location;
	}

	public final String getAuthor() {
		return author;
	}

	public final void setAuthor(String author) {
		this.author = author;
	}

	public final String getRenewId() {
		return renewId;
	}

	public final void setRenewId(String renewId) {
		this.renewId = renewId;
	}

}

package cn.zenlaza.model;

/**
 * Plain holder of eleven string fields. Each setter stores its argument as given, so null is
 * accepted and every field reads null until it is set. The class is final and has no other logic.
 */
public final class RecordB {
	private String value1;
	private String value2;
	private String value3;
	private String value4;
	private String value5;
	private String value6;
	private String value7;
	private String value8;
	private String value9;
	private String value10;
	private String value11;

	public final String getBookId() {
		return value1;
	}

	public final void setValue1(String value1) {
		this.value1 = value1;
	}

	public final String getName() {
		return value2;
	}

	public final void setValue2(String value2) {
		this.value2 = value2;
	}

	public final String getLoanSum() {
		return value3;
	}

	public final void setValue3(String value3) {
		this.value3 = value3;
	}

	public final String getLoanDate() {
		return value4;
	}

	public final void setValue4(String value4) {
		this.value4 = value4;
	}

	public final String getReturnDate() {
		return value5;
	}

	public final void setValue5(String value5) {
		this.value5 = value5;
	}

	public final String getBorrowCount() {
		return value6;
	}

	public final void setValue6(String value6) {
		this.value6 = value6;
	}

	public final String getActionText() {
		return value7;
	}

	public final void setValue7(String value7) {
		this.value7 = value7;
	}

	public final String getStatus() {
		return value8;
	}

	public final void setValue8(String value8) {
		this.value8 = value8;
	}

	public final String getLocation() {
		return value9;
	}

	public final void setValue9(String value9) {
		this.value9 = value9;
	}

	public final String getAuthor() {
		return value10;
	}

	public final void setValue10(String value10) {
		this.value10 = value10;
	}

	public final String getRenewId() {
		return value11;
	}

	public final void setValue11(String value11) {
		this.value11 = value11;
	}

}

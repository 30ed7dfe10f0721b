package cn.zenlaza.model;

/**
 * Plain holder of six string fields. No setter checks or copies its argument, so null is accepted
 * and every field reads null until it is set.
 */
public final class RecordA {
	private String value1;
	private String value2;
	private String value3;
	private String value4;
	private String value5;
	private String value6;

	public final String getNumber() {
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

	public final String getAuthor() {
		return value3;
	}

	public final void setValue3(String value3) {
		this.value3 = value3;
	}

	public final String getDate() {
		return value4;
	}

	public final void setValue4(String value4) {
		this.value4 = value4;
	}

	public final String getReturnSite() {
		return value5;
	}

	public final void setValue5(String value5) {
		this.value5 = value5;
	}

	public final String getRenewCount() {
		return value6;
	}

	public final void setValue6(String value6) {
		this.value6 = value6;
	}

}

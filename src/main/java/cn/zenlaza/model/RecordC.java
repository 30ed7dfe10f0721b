package cn.zenlaza.model;

/**
 * Holder of five string fields. The accessors are declared out of numeric order, but each pair
 * only reads or writes its own field.
 */
public final class RecordC {
	private String value1;
	private String value2;
	private String value3;
	private String value4;
	private String value5;

	public final String getValue4() {
		return value4;
	}

	public final void setValue4(String value4) {
		this.value4 = value4;
	}

	public final String getValue5() {
		return value5;
	}

	public final void setValue5(String value5) {
		this.value5 = value5;
	}

	public final String getTime() {
		return value3;
	}

	public final void setTime(String value3) {
		this.value3 = value3;
	}

	public final String getTitle() {
		return value1;
	}

	public final void setTitle(String value1) {
		this.value1 = value1;
	}

	public final String getLink() {
		return value2;
	}

	public final void setLink(String value2) {
		this.value2 = value2;
	}

}

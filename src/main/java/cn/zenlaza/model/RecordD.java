/*
 * Holds four independent string values behind final getters and setters, with no rule linking
 * them; each field stays null until its setter runs. Implementing Serializable lets standard Java
 * serialization write all four fields.
 */
package cn.zenlaza.model;

import java.io.Serializable;

public final class RecordD implements Serializable {
	private String value1;
	private String value2;
	private String value3;
	private String value4;

	public final String getValue1() {
		return value1;
	}

	public final void setValue1(String value1) {
		this.value1 = value1;
	}

	public final String getValue2() {
		return value2;
	}

	public final void setValue2(String value2) {
		this.value2 = value2;
	}

	public final String getValue3() {
		return value3;
	}

	public final void setValue3(String value3) {
		this.value3 = value3;
	}

	public final String getValue4() {
		return value4;
	}

	public final void setValue4(String value4) {
		this.value4 = value4;
	}

}

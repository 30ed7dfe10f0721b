/*
 * Mutable contact record with title, name and phone strings; the setters store values unchecked,
 * and each field is null until set.
 */
package cn.zenlaza.model;

/**
 * 黄页联系人：单位、姓名和电话。
 */
public class Contact {
	private String title;
	private String name;
	private String phone;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
}

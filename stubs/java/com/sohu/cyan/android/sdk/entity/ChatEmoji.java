/* Stand-in for the Sohu Cyan comment SDK (not part of the app): one emoji of the asset list emoji.txt. */
package com.sohu.cyan.android.sdk.entity;

public class ChatEmoji {
	private String name;
	private String path;

	public void setName(String name) {
		this.name = name;
	}

	public void setPath(String path) {
		this.path = path;
	}
}

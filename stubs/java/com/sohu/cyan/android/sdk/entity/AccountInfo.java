/* Stand-in for the Sohu Cyan comment SDK (not part of the app): the account that comments are written under. */
package com.sohu.cyan.android.sdk.entity;

public class AccountInfo {
	public String isv_refer_id;
	public String nickname;
	public String img_url;
}

/* Stand-in for the Sohu Cyan comment SDK (not part of the app): the author shown with a comment. */
package com.sohu.cyan.android.sdk.entity;

public class Passport {
	public String nickname;
}

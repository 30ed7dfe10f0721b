/* Stand-in for the Sohu Cyan comment SDK (not part of the app): one comment or reply. */
package com.sohu.cyan.android.sdk.entity;

public class Comment {
	public long comment_id;
	public Passport passport;
	/** Milliseconds since 1970. */
	public long create_time;
	public String content;
}

/* Stand-in for the Sohu Cyan comment SDK (not part of the app): one page of replies. */
package com.sohu.cyan.android.sdk.http.response;

import com.sohu.cyan.android.sdk.entity.Comment;

import java.util.List;

public class UserReplyResp {
	public List<Comment> replies;
}

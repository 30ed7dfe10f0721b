/* Stand-in for the Sohu Cyan comment SDK (not part of the app): one page of a topic's comments. */
package com.sohu.cyan.android.sdk.http.response;

import com.sohu.cyan.android.sdk.entity.Comment;

import java.util.List;

public class TopicLoadResp {
	public long topic_id;
	/** Hot comments, on page 1 only. */
	public List<Comment> hots;
	public List<Comment> comments;
}

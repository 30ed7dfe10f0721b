/*
 * Turns a reply response into map rows holding id, nickname, formatted time and content. It adds
 * them to the activity's comments list and sets a new CommentAdapter on the list view.
 */
package cn.zenlaza.cyan;

import android.widget.ListView;
import android.widget.Toast;

import com.sohu.cyan.android.sdk.entity.Comment;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.UserReplyResp;

import java.util.Date;
import java.util.HashMap;

/**
 * Fills the list with the replies to one comment.
 */
final class RepliesRequestListener implements CyanRequestListener {
	private final ListView listView;
	final CommentRepliesActivity activity;
	RepliesRequestListener(CommentRepliesActivity activity,ListView list) {
		this.activity=activity;
		this.listView=list;
	}

	@Override
	public void onRequestFailed(CyanException e) {
		Toast.makeText(activity,e.h,Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onRequestSucceeded(Object obj) {
		UserReplyResp replyResp=(UserReplyResp)obj;
		for(Comment comment:replyResp.replies){
			HashMap<String,Object> item=new HashMap<String,Object>();
			item.put("id", comment.comment_id);
			item.put("nickname",comment.passport.nickname);
			// create_time goes into a Date as milliseconds and is formatted with the activity's
			// shared date format.
			item.put("time", activity.dateFormat.format(new Date(comment.create_time)));
			item.put("content", comment.content);
			// Rows are added to the existing list, so a second response extends the earlier rows
			// instead of replacing them.
			activity.comments.add(item);
		}
		// A new adapter on each response rebinds the whole list.
		CommentAdapter adapter=new CommentAdapter(activity,activity,activity.comments);
		listView.setAdapter(adapter);
	}
}

/*
 * Handles each further page of new replies requested by LoadMoreUserRepliesClickListener, reaching
 * the activity through parent.listener. A failure shows the exception message; each reply becomes
 * a map appended to the activity's shared comment list.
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
import java.util.List;

final class UserRepliesPageListener implements CyanRequestListener {

	private LoadMoreUserRepliesClickListener parent;
	private final ListView listView;
	UserRepliesPageListener(LoadMoreUserRepliesClickListener parent, ListView listView) {
		this.parent=parent;
		this.listView=listView;
	}

	@Override
	public void onRequestFailed(CyanException e) {
		Toast.makeText(parent.listener.activity,e.h,Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onRequestSucceeded(Object obj) {
		UserReplyResp userReplyResp=(UserReplyResp)obj;
		List<Comment> list=userReplyResp.replies;
		for(Comment comment:list){
			HashMap<String,Object> item=new HashMap<String,Object>();
			item.put("id", comment.comment_id);
			item.put("nickname",comment.passport.nickname);
			item.put("time", parent.listener.activity.dateFormat.format(new Date(comment.create_time)));
			item.put("content", comment.content);
			parent.listener.activity.comments.add(item);
			
			// The adapter is rebuilt and set inside the loop, once per reply; an empty page adds
			// nothing and keeps the current adapter.
			CommentAdapter adapter=new CommentAdapter(parent.listener.activity,parent.listener.activity,parent.listener.activity.comments);
			listView.setAdapter(adapter);
		}
	}

}

/*
 * Handles the first page of new replies for UserRepliesActivity: a failure shows the exception
 * message, and a success binds the load-more button, appends one map per reply to the activity's
 * list and sets a CommentAdapter over it.
 */
package cn.zenlaza.cyan;

import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.sohu.cyan.android.sdk.entity.Comment;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.UserReplyResp;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import cn.zenlaza.newslist.R;

final class UserRepliesListener implements CyanRequestListener{
	
	private final ListView listView;
	/**
	 * Package-visible; UserRepliesPageListener reaches the activity's comment list and date format
	 * through this field.
	 */
	final UserRepliesActivity activity;

	UserRepliesListener(UserRepliesActivity activity,ListView list) {
		this.activity=activity;
		this.listView=list;
	}

	@Override
	public void onRequestFailed(CyanException e) {
		Toast.makeText(activity,e.h,Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onRequestSucceeded(Object obj) {
		UserReplyResp userReplyResp=(UserReplyResp)obj;
		//获取更多
		Button btn=(Button) activity.findViewById(R.id.get_more);
		// The load-more handler is bound only here, after a successful first page.
		btn.setOnClickListener(new LoadMoreUserRepliesClickListener(UserRepliesListener.this,listView));
		List<Comment> list=userReplyResp.replies;
		for(Comment comment:list){
			HashMap<String,Object> item=new HashMap<String,Object>();
			item.put("id", comment.comment_id);
			item.put("nickname",comment.passport.nickname);
			// create_time is read as epoch milliseconds and formatted with the activity's pattern.
			item.put("time", activity.dateFormat.format(new Date(comment.create_time)));
			item.put("content", comment.content);
			activity.comments.add(item);
		}
		
		CommentAdapter adapter=new CommentAdapter(activity,activity,activity.comments);
		listView.setAdapter(adapter);
	}

}

/*
 * Receives the Cyan SDK's answer to loadTopic for CommentListActivity. A failure shows the
 * exception message. A success stores the topic id, binds the post, anonymous-post and load-more
 * buttons to listeners that hold this object, turns the hot comments and then the normal comments
 * into maps appended to the activity's list, and sets a new CommentAdapter over that list.
 */
package cn.zenlaza.cyan;

import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.sohu.cyan.android.sdk.entity.Comment;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.TopicLoadResp;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import cn.zenlaza.newslist.R;

final class TopicLoadListener implements CyanRequestListener {
	
	private final ListView listView;
	/**
	 * Package-visible so the button listeners can reach topicId, sdk and the comment list.
	 */
	final CommentListActivity activity;
	TopicLoadListener(CommentListActivity activity,ListView list) {
		this.activity=activity;
		this.listView=list;
	}

	@Override
	public void onRequestFailed(CyanException e) {
		Toast.makeText(activity, e.h, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onRequestSucceeded(Object obj) {
		TopicLoadResp topicLoadResp=(TopicLoadResp)obj;
		// Set before the buttons are bound, so the post listeners send the loaded id rather than
		// 0.
		activity.topicId=topicLoadResp.topic_id;
		//点击发表
		Button btn=(Button) activity.findViewById(R.id.post_comment);
		btn.setOnClickListener(new PostCommentClickListener(TopicLoadListener.this));
		//点击匿名发表
		btn=(Button) activity.findViewById(R.id.anonymouse_post_comment);
		btn.setOnClickListener(new AnonymousPostClickListener(TopicLoadListener.this));
		//点击获取更多
		btn=(Button) activity.findViewById(R.id.get_more);
		btn.setOnClickListener(new LoadMoreClickListener(TopicLoadListener.this,listView));
		List<Comment> hots=topicLoadResp.hots;
		List<Comment> commentList= topicLoadResp.comments;
		// Either list may be null and is then skipped; hot comments are appended first, so they
		// show above the others.
		if(hots!=null){
			for(Comment comment:hots){
				HashMap<String,Object> item=new HashMap<String,Object>();
				item.put("id", comment.comment_id);
				item.put("nickname",comment.passport.nickname);
				// create_time is read as epoch milliseconds and formatted with the activity's
				// pattern.
				item.put("time", activity.dateFormat.format(new Date(comment.create_time)));
				item.put("content", comment.content);
				activity.comments.add(item);
			}
		}
		if(commentList!=null){
			for(Comment comment:commentList){
				HashMap<String,Object> item=new HashMap<String,Object>();
				item.put("id", comment.comment_id);
				item.put("nickname",comment.passport.nickname);
				item.put("time", activity.dateFormat.format(new Date(comment.create_time)));
				item.put("content", comment.content);
				activity.comments.add(item);
			}
		}
		// Each success builds a new adapter over the whole list, so comments added by earlier
		// calls stay.
		CommentAdapter adapter=new CommentAdapter(activity,activity,activity.comments);
		listView.setAdapter(adapter);
	}

}

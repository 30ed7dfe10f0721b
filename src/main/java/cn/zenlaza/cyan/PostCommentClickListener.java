/*
 * Opens PostCommentActivity for the loaded topic only when the Cyan SDK holds an access token;
 * with none it shows a toast asking the user to sign in first.
 */
package cn.zenlaza.cyan;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

final class PostCommentClickListener implements View.OnClickListener {
	private TopicLoadListener listener;
	PostCommentClickListener(TopicLoadListener listener) {
		this.listener=listener;
	}

	@Override
	public void onClick(View view) {
		String token=listener.activity.sdk.getAccessToken();
		if(token==null){
			Toast.makeText(listener.activity, "您还未登录，请先登录再发表评论", Toast.LENGTH_SHORT).show();
		}else{ 
			Intent intent=new Intent(listener.activity,PostCommentActivity.class);
			intent.putExtra("topic_id", listener.activity.topicId);
			listener.activity.startActivity(intent);
		}
	}

}

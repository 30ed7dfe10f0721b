/*
 * Opens PostCommentActivity for the topic id that TopicLoadListener stored on the comment list
 * activity, with the "anonymouse" extra set to true and no sign-in check.
 */
package cn.zenlaza.cyan;

import android.content.Intent;
import android.view.View;

final class AnonymousPostClickListener implements View.OnClickListener {
	private TopicLoadListener listener;
	AnonymousPostClickListener(TopicLoadListener listener) {
		this.listener=listener;
	}

	@Override
	public void onClick(View view) {
		Intent intent=new Intent(listener.activity,PostCommentActivity.class);
		intent.putExtra("topic_id", listener.activity.topicId);
		intent.putExtra("anonymouse", true);
		listener.activity.startActivity(intent);
	}
}

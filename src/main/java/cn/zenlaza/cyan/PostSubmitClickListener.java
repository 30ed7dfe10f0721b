package cn.zenlaza.cyan;

import android.view.View;

/**
 * Sends the text field's current content as a comment on the activity's topic, anonymous or not as
 * the intent set, with PostCommentListener handling the reply.
 */
final class PostSubmitClickListener implements View.OnClickListener {
	private PostCommentActivity activity;
	PostSubmitClickListener(PostCommentActivity activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View view) {
		String content=activity.contentEdit.getText().toString();
		activity.sdk.submitComment(activity.topicId, content, activity.anonymous, new PostCommentListener(activity));
	}
}

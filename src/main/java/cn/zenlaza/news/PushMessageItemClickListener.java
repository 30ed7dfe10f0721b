/*
 * Opens PushMsgDetail for a tapped message, copying its time, title, content and type into extras
 * under the keys PushMsgDetail reads.
 */
package cn.zenlaza.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

/**
 * MessageList点击事件监听器。 点击跳转消息细节。
 */
final class PushMessageItemClickListener implements
		AdapterView.OnItemClickListener {
	private PushMessage activity;

	PushMessageItemClickListener(PushMessage pushMessage) {
		this.activity = pushMessage;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// position indexes messages directly, which works because the adapter is built over that
		// same list.
		Intent intent = new Intent(activity, PushMsgDetail.class);
		Bundle bundle = new Bundle();
		bundle.putString("time", activity.messages.get(position).getTime());
		bundle.putString("title", activity.messages.get(position).getTitle());
		bundle.putString("content", activity.messages.get(position).getContent());
		bundle.putString("type", activity.messages.get(position).getType());
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}

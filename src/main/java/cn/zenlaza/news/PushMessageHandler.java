/*
 * Applies PushMessageThread results on the main thread by message code. Code 0 hides the empty
 * text and shows the loaded list, and 1 sets an adapter over the still-empty list while the empty
 * text stays visible. Code 2 confirms a clear and empties the in-memory list, and 3 reports a
 * failure.
 */
package cn.zenlaza.news;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import cn.zenlaza.adapter.ContentListAdapter;

/**
 * 推送消息Activity消息处理器
 */
public final class PushMessageHandler extends Handler {
	private PushMessage activity;

	public PushMessageHandler(PushMessage pushMessage) {
		this.activity = pushMessage;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			System.out.println("list大小" + activity.messages.size());
			activity.emptyView.setVisibility(View.GONE);
			activity.adapter = new ContentListAdapter(
					activity, activity.messages);
			activity.listView.setAdapter(activity.adapter);
			break;
		case 1:
			activity.adapter = new ContentListAdapter(
					activity, activity.messages);
			activity.listView.setAdapter(activity.adapter);
			break;
		case 2:
			Toast.makeText(activity, "推送缓存已清除", Toast.LENGTH_SHORT)
					.show();
			activity.messages.clear();
			// adapter is still null when a clear arrives before any load result has been handled.
			if (activity.adapter != null) {
				activity.adapter.notifyDataSetChanged();
			}
			break;
		case 3:
			Toast.makeText(activity, "很抱歉，应用发生异常，请重试", Toast.LENGTH_SHORT)
					.show();
			break;
		}
	}
}

/*
 * Advances the activity's shared page counter and requests that page of the topic, handing the
 * reply to a new TopicLoadListener for the same list view.
 */
package cn.zenlaza.cyan;

import android.view.View;
import android.widget.ListView;

/**
 * Fetches the next page of the topic, 30 per page. TopicLoadListener appends it to the list.
 */
final class LoadMoreClickListener implements View.OnClickListener {
	private TopicLoadListener listener;
	private final ListView listView;
	LoadMoreClickListener(TopicLoadListener listener,ListView listView){
		this.listener=listener;
		this.listView=listView;
	}

	@Override
	public void onClick(View view) {
		// The counter lives on the activity, so every listener built from it sees the new page
		// number.
		listener.activity.pageIndex+=1;
		listener.activity.sdk.loadTopic("20131125", " ", "title",null, 30, listener.activity.pageIndex, new TopicLoadListener(listener.activity, listView));
	}
}

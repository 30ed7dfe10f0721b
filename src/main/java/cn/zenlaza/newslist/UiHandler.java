package cn.zenlaza.newslist;

import android.os.Handler;
import android.os.Message;

public final class UiHandler extends Handler {
	private NewsListFragment fragment;

	public UiHandler(NewsListFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Any message, whatever its content, closes the dialog, redraws the list, ends the refresh
	 * indicator and lets the next page load. This runs on the main thread, where the handler was created.
	 */
	public final void handleMessage(Message message) {
		this.fragment.hasMore = true;
		this.fragment.loadingDialog.dismiss();
		this.fragment.adapter.notifyDataSetChanged();
		this.fragment.listView.onRefreshComplete();
	}
}

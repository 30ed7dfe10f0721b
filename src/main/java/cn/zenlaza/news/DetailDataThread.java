/*
 * Runs off the main thread for DetailActivity. It makes sure the shared database is open, hands it
 * to the activity, fills content from the saved body or from a fresh fetch, and then sends message
 * 0.
 */
package cn.zenlaza.news;

import android.content.Context;

import cn.zenlaza.service.NewsService;
import cn.zenlaza.tools.MyApplication;

/**
 * 详情页初次加载：收藏的新闻用保存的正文，否则从服务器获取正文。
 */
final class DetailDataThread extends Thread {
	private DetailActivity activity;

	DetailDataThread(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Reopens the shared handle if it was never opened or has been closed.
		if (MyApplication.database == null || !MyApplication.database.isOpen()) {
			MyApplication.database = activity.openOrCreateDatabase("news_db.db", Context.MODE_PRIVATE, null);
		}
		activity.database = MyApplication.database;
		if (activity.body != null) {
			activity.content = activity.body;
		} else {
			try {
				activity.body = NewsService.fetchNewsBody(activity.newsId);
				activity.content = activity.body;
			} catch (Exception e) {
				e.printStackTrace();
				// On failure body stays null, so a later reload fetches again.
				activity.content = "正文加载失败，请点击加载正文重试。";
			}
		}
		activity.handler.sendEmptyMessage(0);
	}
}

/*
 * Refetches the article body for DetailActivity on a background thread and always sends message 0,
 * with either the body or a retry notice in content.
 */
package cn.zenlaza.news;

import cn.zenlaza.service.NewsService;

/**
 * 重新加载新闻正文
 */
final class DetailLoadThread extends Thread {
	private DetailActivity activity;

	DetailLoadThread(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			activity.body = NewsService.fetchNewsBody(activity.newsId);
			activity.content = activity.body;
		} catch (Exception e) {
			e.printStackTrace();
			activity.content = "正文加载失败，请点击加载正文重试。";
		}
		activity.handler.sendEmptyMessage(0);
	}
}

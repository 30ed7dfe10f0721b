/*
 * Appends without clearing, so a batch from any mode, refresh included, goes after the existing
 * entries.
 */
package cn.zenlaza.newslist;

import cn.zenlaza.model.Notice;

import java.util.ArrayList;

/**
 * Adds the notices ContentLoader parsed to the fragment's list on the main thread.
 */
final class NoticeAppender implements Runnable {
	private NewsListFragment fragment;
	private ArrayList<Notice> notices;

	NoticeAppender(NewsListFragment fragment, ArrayList<Notice> notices) {
		this.fragment = fragment;
		this.notices = notices;
	}

	@Override
	public final void run() {
		fragment.newsList.addAll(notices);
	}
}

/*
 * Fetches a page with Jsoup into fragment.document and turns each "ul.list li" into a Notice. It
 * hands the notices to the main thread through NoticeAppender, then sends the mode as the message
 * what; any failure sends what 3 instead.
 */
package cn.zenlaza.newslist;

import cn.zenlaza.model.Notice;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

/**
 * Background fetch for NewsListFragment. Mode 0 is the first load, 1 is pull-down refresh (page 1)
 * and 2 is load more (fragment.url already points at the next page).
 */
final class ContentLoader extends Thread {
	private NewsListFragment fragment;
	private int mode;

	ContentLoader(NewsListFragment fragment, int mode) {
		this.fragment = fragment;
		this.mode = mode;
	}

	@Override
	public final void run() {
		try {
			switch (mode) {
			case 0:// 首次载入，缓存不可用时获取页面
				// When the cache loads, no request is made and document is parsed as it already
				// stands.
				if (!fragment.loadCache()) {
					fragment.document = Jsoup.connect(fragment.url).get();
				}
				break;
			case 1:// 下拉刷新，重新获取第一页
				// Keeps the first 43 characters of url and appends ".html". A url shorter than
				// that makes substring throw, and the catch then sends 3.
				fragment.document = Jsoup.connect(fragment.url.substring(0, 43) + ".html").get();
				break;
			case 2:// 加载下一页
				fragment.document = Jsoup.connect(fragment.url).get();
				break;
			}
			ArrayList<Notice> notices = new ArrayList<Notice>();
			for (Element item : fragment.document.select("ul.list li")) {
				Notice notice = new Notice();
				notice.setTitle(item.select("a").text());
				notice.setLink(item.select("a").attr("abs:href"));
				notice.setDepartment(item.select("span.dep").text());
				notice.setTime(item.select("span.time").text());
				notices.add(notice);
			}
			// 在主线程加入列表，随后的消息再通知适配器
			fragment.handler.post(new NoticeAppender(fragment, notices));
			fragment.handler.sendEmptyMessage(mode);
			// Only the first load is saved to the cache; refresh and load-more results are not.
			if (mode == 0) {
				NewsListFragment.saveCache(fragment);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// 加载下一页失败时退回页码
			if (mode == 2) {
				fragment.page = fragment.page - 1;
			}
			// 3 is the failure message for every mode.
			fragment.handler.sendEmptyMessage(3);
		}
	}
}

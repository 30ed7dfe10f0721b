/*
 * Fetches JwcNewsFragment's news pages over HTTP with Jsoup and hands the parsed entries to
 * NewsHandler. Each fetch tries up to three times with a 10 second timeout and stops at the first
 * document it gets; any exception ends the run with message 3.
 */
package cn.zenlaza.newslist;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * Background fetch for JwcNewsFragment. Mode 0 is the first load, 1 is pull-down refresh and 2 is
 * load more. Results go back as fragment.handler messages, never as direct view calls.
 */
public final class NewsLoader extends Thread {
	private JwcNewsFragment fragment;
	private int mode;
	
	public NewsLoader(JwcNewsFragment fragment, int mode) {
		this.fragment = fragment;
		this.mode = mode;
	}

	public final void run() {
		try {
			switch (mode) {
			case 0:// 页面首次载入时执行此逻辑
				// When loadCache succeeds, the cached document is parsed and no fetch is made.
				if (!fragment.loadCache()) {// 如果不能成功加载缓存就执行获取新文章
					Document doc = null;// 文档对象首先为空
					for (int i = 0; i < 3; i++) {
						doc = Jsoup
								.connect(fragment.url + "?page=" + fragment.page)
								//设置超时时间为10秒
								.timeout(10000)
								//设置用户代理
								.userAgent(
										"Mozilla/5.0 (Windows NT 6.3; WOW64) "
												+ "AppleWebKit/537.36 "
												+ "(KHTML, like Gecko) Chrome/34.0."
												+ "1847.131 Safari/537.36")
								//设置来源
								.referrer("http://jwc.yangtzeu.edu.cn:8080/")
								//获取
								.get();
						if (doc != null) {// 如果页面获取成功就跳出，不再尝试
							break;// 跳出此次获取
						}
					}
					// 解析页面获取新闻列表
					fragment.document = doc;
					// The fetched document is kept on the fragment too, and saveCache runs only
					// after message 0 is posted, so the list can be shown without waiting for the
					// cache write.
					fragment.items = fragment.parseNews(doc);
					// 发送页面加载成功的消息，以便更新列表
					fragment.handler.sendEmptyMessage(0);
					// 获取页面成功就保存缓存
					JwcNewsFragment.saveCache(fragment);
				} else {// 如果能够成功加载缓存就解析缓存获取新闻列表
					// 解析缓存获取新闻列表
					fragment.items = fragment.parseNews(fragment.document);
					// 发送页面加载成功的消息，以便更新列表
					fragment.handler.sendEmptyMessage(0);
				}
				break;
			case 1:// 当发送下拉刷新请求时，执行此逻辑
				Document doc = null;
				for (int i = 0; i < 3; i++) {
					doc = Jsoup
							.connect(fragment.url + "?page=1")
							//设置用户代理
							.userAgent(
									"Mozilla/5.0 (Windows NT 6.3; WOW64) "
											+ "AppleWebKit/537.36 (KHTML, like Gecko) "
											+ "Chrome/34.0.1847.131 Safari/537.36")
							//设置来源
							.referrer("http://jwc.yangtzeu.edu.cn:8080/")
							//设置超时时间为10秒
							.timeout(10000)
							//获取网页文档
							.get();
					if (doc != null)
						break;
				}
				// 获取新页面成功,解析页面获取新闻列表
				fragment.items = fragment.parseNews(doc);
				// Refresh always fetches page 1 and resets the page counter to it, whatever page
				// load more had reached.
				fragment.page = 1;
				// 刷新成功的消息
				fragment.handler.sendEmptyMessage(1);
				break;
			case 2:// 当发送上拉加载请求时，执行此逻辑
				doc = null;
				for (int i = 0; i < 3; i++) {
					// Load more fetches fragment.page as it stands; this thread never changes that
					// counter.
					doc = Jsoup.connect(fragment.url + "?page=" + fragment.page)
							.userAgent(
									"Mozilla/5.0 (Windows NT 6.3; WOW64) "
											+ "AppleWebKit/537.36 "
											+ "(KHTML, like Gecko) "
											+ "Chrome/34.0.1847.131 Safari/537.36")
							.referrer("http://jwc.yangtzeu.edu.cn:8080/")
							.timeout(10000).get();
					if (doc != null)
						break;
				}
				// 获取新页面成功,解析页面获取更多的新闻列表
				// 发送加载更多成功的消息，列表在主线程中追加
				fragment.handler.obtainMessage(2, fragment.parseNews(doc)).sendToTarget();
				break;
			}
		} catch (Exception e) {
			// 请求失败
			e.printStackTrace();
			// On 3 the handler only shows a toast and hides the progress bar, so one message
			// covers failures in all three modes.
			fragment.handler.sendEmptyMessage(3);
		}
	}

}

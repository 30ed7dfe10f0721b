/*
 * Runs one background step for CategoryNewsFragment, and NewsListHandler chains further steps from
 * its messages. A refresh (mode 1) posts 4, which starts mode 3 to save the cache. A failed first
 * load posts 3, which starts mode 4, and mode 4's message 5 starts a refresh.
 */
package cn.zenlaza.newslist;

import android.content.ContentValues;
import android.content.Context;

import cn.zenlaza.model.NewsItem;
import cn.zenlaza.service.NewsService;
import cn.zenlaza.tools.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Background work for CategoryNewsFragment, chosen by mode. Each mode reports back through
 * fragment.handler instead of touching views.
 */
public final class NewsListLoader extends Thread {
	private CategoryNewsFragment fragment;
	private int mode;
	
	public NewsListLoader(CategoryNewsFragment fragment, int mode) {
		this.fragment = fragment;
		this.mode = mode;
	}
	
	public final void run() {
		try {
			switch (mode) {
			case 0:
				/*页面的初次加载流程*/
				
				if (!fragment.loadCache()) {//缓存加载失败
					// With no cache and a network up, the fetch starts at the fragment's current
					// offset; message 0 shows fragment.newsList on either path.
					if (MyApplication.networkType != 0) {// 初次加载缓存失败时进行刷新
						fragment.newsList = NewsService.fetchNewsList(
								fragment.offset, fragment.typeId);
						// 成功发送
						fragment.handler.sendEmptyMessage(0);
					} else {
						/*没有缓存并无法获取新闻*/
						// 提示获取错误信息
						fragment.handler.sendEmptyMessage(3);
					}
				} else {//缓存加载成功
					fragment.handler.sendEmptyMessage(0);// 成功发送
				}
				break;
				
			case 1:
				/*当下拉刷新时的流程*/
				fragment.newsList = NewsService.fetchNewsList(0, fragment.typeId);
				// Offset is reset only after the fetch returns, so an exception leaves it
				// unchanged.
				fragment.offset = 0;
				// 刷新成功的消息
				fragment.handler.sendEmptyMessage(1);
				// Message 4 makes the handler start mode 3, saving this fresh list as the cache.
				fragment.handler.sendEmptyMessage(4);
				break;
				
			case 2:
				/*上拉刷新时的流程*/
				// The list shown is not changed off the main thread: the handler swaps in the longer one.
				List<NewsItem> more = new ArrayList<NewsItem>(fragment.newsList);
				more.addAll(NewsService.fetchNewsList(fragment.offset, fragment.typeId));
				fragment.newsList = more;
				// 成功加载更多的消息
				fragment.handler.sendEmptyMessage(2);
				break;
				
			case 3:
				/*保存前10条新闻到缓存*/
				try {
					// The shared database is reopened if it is closed, because the finally block
					// below closes it after every save.
					if (MyApplication.database != null
							&& !MyApplication.database.isOpen()) {
						MyApplication.database = fragment.getActivity()
								.openOrCreateDatabase("news_db.db", Context.MODE_PRIVATE,
										null);
					}

					// Old rows for this typeId are deleted first, so the cache holds only the
					// newest list: with 25 items, 10 rows are written; with 4, just 4.
					MyApplication.database.delete("cache_tb", "typeId=?", new String[] { String.valueOf(fragment.typeId) });
					for (int i = 0; i < 10 && i < fragment.newsList.size(); i++) {
						NewsItem ni = fragment.newsList.get(i);
						ContentValues cv = new ContentValues();
						cv.put("news_id", ni.getId());
						cv.put("news_title", ni.getTitle());
						cv.put("news_time", ni.getTime());
						cv.put("news_click", ni.getClick());
						cv.put("news_column", ni.getColumn());
						cv.put("news_image", ni.getImage());
						cv.put("typeId", fragment.typeId);
						cv.put("news_author", ni.getAuthor());
						cv.put("news_date", ni.getDate());

						MyApplication.database
								.insert("cache_tb", null, cv);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}finally {
					MyApplication.database.close();
				}
				break;
			case 4:
				// Polls every 2 seconds, with no limit, until networkType turns non-zero.
				while (true) {
					if (MyApplication.networkType != 0) {
						break;
					}
					sleep(2000);
				}
				fragment.handler.sendEmptyMessage(5);
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println(e);
			// arg1 carries the failed mode, so the handler can take back the offset step of a
			// failed load more (mode 2).
			fragment.handler.obtainMessage(6, mode, 0).sendToTarget();
		}
	}

}

/*
 * Cable TV news list with paging and pull-to-refresh. NewsListTask fetches pages in the background
 * and hands each result back to loaded with a mode: 0 for the first page from onCreate, 1 for
 * loadMore, and -1 for refresh. The idle flag is cleared before the first fetch and set again once
 * mode 0 or mode 1 is handled; mode -1 leaves it unchanged. The loaded list sits in a static
 * field, so it is shared by every instance of the screen.
 */
package cn.zenlaza.news;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import cn.zenlaza.adapter.RecordAdapter;
import cn.zenlaza.asynctask.NewsListTask;
import cn.zenlaza.model.NewsItem;
import cn.zenlaza.tools.AppUtils;
import cn.zenlaza.widget.PullToRefreshListView;

import java.util.List;

/**
 * <h1>有线电视新闻界面</h1>
 * 
 */
public class TVNewsActivity extends Activity {
	/**
	 * Static, so it outlives any one activity instance, and it is the list that a refresh clears.
	 */
	public static List<NewsItem> newsList;
	RecordAdapter newsAdapter;
	PullToRefreshListView listView;
	private ActionBar actionBar;

	/**
	 * Page counter: a refresh resets it to 0, and a failed extra page lowers it by 10.
	 */
	int pageIndex = 0;
	int pageSize = 40;
	// page index and psge size

	boolean idle = true;

	// 标记为忙碌，参数不被使用
	static void markBusy(TVNewsActivity activity, boolean busy) {
		activity.idle = false;
	}

	// 加载指定页并追加到列表
	static void loadMore(TVNewsActivity activity, int page) {
		// The task receives the page number and the page size as its two parameters.
		Integer[] param = new Integer[] { page, activity.pageSize };
		NewsListTask listTask = new NewsListTask(1, activity);
		listTask.execute(param);
	}

	// 重新加载第一页
	static void refresh(TVNewsActivity activity) {
		Integer[] param = new Integer[] { 0, activity.pageSize };
		// Always asks for page 0, and mode -1 tells loaded to clear the stored list before the new
		// items are added.
		NewsListTask listTask = new NewsListTask(-1, activity);
		listTask.execute(param);
	}

	// 任务结束后在主线程显示结果：0 首次加载，1 加载更多，-1 刷新
	public static void loaded(TVNewsActivity activity, int mode, List<NewsItem> list) {
		switch (mode) {
		case 0:
			// If the fetch failed, list is null and the adapter shows an empty list.
			newsList = list;
			// The adapter is built around the static list itself.
			activity.newsAdapter = new RecordAdapter(activity, R.layout.news_list_item, newsList);
			activity.listView.setAdapter(activity.newsAdapter);
			activity.idle = true;
			break;
		case 1:
			try {
				// Any exception while appending lands in the catch, including the one raised when
				// no first page has built the adapter yet.
				activity.newsAdapter.appendItems(list);
				activity.newsAdapter.notifyDataSetChanged();
				activity.listView.onRefreshComplete();
				activity.idle = true;
			} catch (Exception e) {
				// A failed page ends the indicator and lets the next scroll ask for it again.
				activity.pageIndex -= 10;
				activity.listView.onRefreshComplete();
				activity.idle = true;
				AppUtils.showToastResource(activity, R.string.error_exception);
				// The exception message is also passed, together with this activity, to
				// AppUtils.startBackgroundTask.
				AppUtils.startBackgroundTask(e.getMessage(), activity);
			}
			break;
		case -1:
			try {
				// A null newsList, as when no first page was stored, throws here and reaches the
				// catch.
				newsList.clear();
				activity.pageIndex = 0;
				activity.newsAdapter.appendItems(list);
				activity.newsAdapter.notifyDataSetChanged();
				activity.listView.onRefreshComplete();
				AppUtils.showToastMessage(activity, "新闻更新成功");
			} catch (Exception e) {
				activity.listView.onRefreshComplete();
				AppUtils.showToastMessage(activity, "更新失败");
				AppUtils.startBackgroundTask(e.getMessage(), activity);
			}
			break;
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tv_news);
		Integer[] param = new Integer[] { pageIndex, pageSize };
		actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);// 设置返回按钮可用
		actionBar.show();

		listView = (PullToRefreshListView) super.findViewById(R.id.tv_news_list);
		// The task builds the adapter once the list has arrived; no more pages load until then.
		markBusy(this, false);
		NewsListTask listTask = new NewsListTask(0, this);
		listTask.execute(param);
		listView.setOnItemClickListener(new TvNewsItemClickListener(this));
		listView.setOnScrollListener(new TvNewsScrollListener(this));
		listView.refreshListener = new TvNewsRefreshListener(this);
	}// onCreate方法结束

	/**
	 * The up button restarts MobileMedia with FLAG_ACTIVITY_CLEAR_TOP, which removes the
	 * activities above an existing MobileMedia instead of only finishing this one.
	 */
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			Intent intent = new Intent(this, MobileMedia.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			break;
		}
		return true;
	}
}

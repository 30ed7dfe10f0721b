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
	 * Static, so the list outlives a single activity instance and is shared by every
	 * TVNewsActivity.
	 */
	public static List<NewsItem> newsList;
	RecordAdapter newsAdapter;
	PullToRefreshListView listView;
	private ActionBar actionBar;

	int pageIndex = 0;
	/**
	 * Every request asks for 40 items, and loadMore and refresh reuse this size.
	 */
	int pageSize = 40;
	// page index and psge size

	boolean idle = true;

	// 标记为忙碌，参数不被使用
	static void markBusy(TVNewsActivity activity, boolean busy) {
		activity.idle = false;
	}

	// 加载指定页并追加到列表
	static void loadMore(TVNewsActivity activity, int page) {
		try {
			Integer[] param = new Integer[] { page, activity.pageSize };
			NewsListTask listTask = new NewsListTask(1);
			listTask.execute(param);
			// get() waits for the task to finish, so the whole page is available before it is
			// appended.
			List<NewsItem> list = (List<NewsItem>) listTask.get();
			activity.newsAdapter.appendItems(list);
			activity.newsAdapter.notifyDataSetChanged();
			activity.listView.onRefreshComplete();
			// idle becomes true again only on success. After an exception it keeps whatever value
			// it had.
			activity.idle = true;
		} catch (Exception e) {
			AppUtils.showToastResource(activity, 2131165188);
			AppUtils.startBackgroundTask(e.getMessage(), activity);
		}
	}

	// 重新加载第一页
	static void refresh(TVNewsActivity activity) {
		try {
			Integer[] param = new Integer[] { 0, activity.pageSize };
			NewsListTask listTask = new NewsListTask(-1);
			listTask.execute(param);
			List<NewsItem> list = (List<NewsItem>) listTask.get();
			// Cleared only after the fetch has returned, so a failed refresh keeps the current
			// items.
			newsList.clear();
			activity.pageIndex = 0;
			activity.newsAdapter.appendItems(list);
			activity.newsAdapter.notifyDataSetChanged();
			activity.listView.onRefreshComplete();
			AppUtils.showToastMessage(activity, "新闻更新成功");
		} catch (Exception e) {
			AppUtils.showToastMessage(activity, "更新失败");
			AppUtils.startBackgroundTask(e.getMessage(), activity);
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

		NewsListTask listTask = new NewsListTask(0);
		listTask.execute(param);
		try {
			// If the fetch throws, newsList keeps its earlier value, which is null on the first
			// run, and the adapter is built on that.
			newsList = (List<NewsItem>) listTask.get();
		} catch (Exception e) {
			e.printStackTrace();
			AppUtils.startBackgroundTask(e.getMessage(), this);
		}
		newsAdapter = new RecordAdapter(this, R.layout.news_list_item, newsList);

		listView = (PullToRefreshListView) super.findViewById(R.id.tv_news_list);
		listView.setAdapter(newsAdapter);
		listView.setOnItemClickListener(new TvNewsItemClickListener(this));
		listView.setOnScrollListener(new TvNewsScrollListener(this));
		listView.refreshListener = new TvNewsRefreshListener(this);
	}// onCreate方法结束

	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			Intent intent = new Intent(this, MobileMedia.class);
			// CLEAR_TOP returns to an existing MobileMedia instance and finishes the activities
			// above it, instead of stacking a new copy.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			break;
		}
		// Returns true for every item, including ones not handled here.
		return true;
	}
}

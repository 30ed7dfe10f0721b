/*
 * Shows the full newspaper list in a pull-to-refresh list and fills it page by page through
 * OldReleaseTask. All loads report back through the static loaded method, told apart by mode: 0
 * for the first page in onCreate, 1 for load-more of the current page, and -1 for a pull-down
 * refresh that starts again at page 1. The loaded flag is cleared before a load and set again in
 * loaded whether the load succeeds or fails. The page field holds the page number the next load
 * asks for.
 */
package cn.zenlaza.news;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import cn.zenlaza.adapter.AppendableListAdapter;
import cn.zenlaza.asynctask.OldReleaseTask;
import cn.zenlaza.model.ReleaseItem;
import cn.zenlaza.tools.AppUtils;
import cn.zenlaza.widget.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 新闻纸全部页面，使用加载更多功能。
 */
public class NewsPaperAll extends Activity {
	PullToRefreshListView listView;
	ArrayList<ReleaseItem> newsList;
	/**
	 * True when no load is in flight; startLoading clears it and loaded sets it back however the
	 * task ends.
	 */
	boolean loaded = true;
	/**
	 * Page number passed to the next OldReleaseTask; refresh resets it to 1 and a failed load-more
	 * moves it back by one.
	 */
	int page = 1;
	AppendableListAdapter adapter;
	private ActionBar actionBar;

	// 标记为正在加载，传入的参数不起作用
	static void startLoading(NewsPaperAll activity, boolean loading) {
		activity.loaded = false;
	}

	// 加载当前页并追加到列表
	static void loadMore(NewsPaperAll activity) {
		// Mode 1 appends the result. The page number is used as it stands, so it must already
		// point at the page wanted.
		new OldReleaseTask(activity, 1).execute(activity.page);
	}

	// 下拉刷新，重新加载第一页
	static void refresh(NewsPaperAll activity) {
		OldReleaseTask task = new OldReleaseTask(activity, -1);
		// Resetting page makes later load-more calls count on from the first page after a refresh.
		activity.page = 1;
		task.execute(1);
	}

	// 任务结束后在主线程显示结果：刷新时先清空列表，其余追加
	public static void loaded(NewsPaperAll activity, int mode, ArrayList<ReleaseItem> more) {
		try {
			// Only a refresh (-1) drops the old items; the initial load (0) and load-more (1) keep
			// them and append.
			if (mode == -1) {
				activity.newsList.clear();
			}
			activity.adapter.append(more);
			activity.adapter.notifyDataSetChanged();
			// Ends the pull or loading indicator for refreshes and appends alike.
			activity.listView.onRefreshComplete();
			activity.loaded = true;
			if (mode == -1) {
				Toast.makeText(activity, "更新成功", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			// A failed page ends the indicator and lets the next scroll ask for it again.
			if (mode == 1) {
				// Example: a load-more of page 3 that throws here sets page back to 2.
				activity.page = activity.page - 1;
			}
			activity.adapter.notifyDataSetChanged();
			activity.listView.onRefreshComplete();
			activity.loaded = true;
			// The exception message and the activity are passed on to
			// AppUtils.startBackgroundTask.
			AppUtils.startBackgroundTask(e.getMessage(), activity);
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newspaper_all);

		actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.show();

		listView = (PullToRefreshListView) super
				.findViewById(R.id.list_newsPaper_all);
		newsList = new ArrayList<ReleaseItem>();

		// The first page is appended once it has arrived; no more pages load until then.
		startLoading(this, false);
		// Mode 0 fetches the first page without clearing the list or showing the refresh toast.
		OldReleaseTask task = new OldReleaseTask(this, 0);
		task.execute(page);

		// The adapter is built over newsList, the same list that loaded clears on refresh.
		adapter = new AppendableListAdapter(newsList, this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new NewsPaperAllItemClickListener(this));
		listView.setOnScrollListener(new NewsPaperAllScrollListener(this));
		listView.refreshListener = new NewsPaperAllRefreshListener(this);
	}

}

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
	boolean loaded = true;
	int page = 1;
	AppendableListAdapter adapter;
	private ActionBar actionBar;

	// 标记为正在加载，传入的参数不起作用
	static void startLoading(NewsPaperAll activity, boolean loading) {
		activity.loaded = false;
	}

	// 加载当前页并追加到列表
	static void loadMore(NewsPaperAll activity) {
		try {
			ArrayList<ReleaseItem> more = (ArrayList<ReleaseItem>) new OldReleaseTask()
					.execute(activity.page).get();
			activity.adapter.append(more);
			activity.adapter.notifyDataSetChanged();
			activity.listView.onRefreshComplete();
			activity.loaded = true;
		} catch (Exception e) {
			AppUtils.startBackgroundTask(e.getMessage(), activity);
			e.printStackTrace();
		}
	}

	// 下拉刷新，重新加载第一页
	static void refresh(NewsPaperAll activity) {
		try {
			OldReleaseTask task = new OldReleaseTask();
			activity.newsList.clear();
			activity.page = 1;
			ArrayList<ReleaseItem> more = (ArrayList<ReleaseItem>) task.execute(1).get();
			activity.adapter.append(more);
			activity.adapter.notifyDataSetChanged();
			activity.listView.onRefreshComplete();
			Toast.makeText(activity, "更新成功", Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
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

		OldReleaseTask task = new OldReleaseTask();
		try {
			newsList = (ArrayList<ReleaseItem>) task.execute(page).get();
		} catch (Exception e) {
			e.printStackTrace();
			AppUtils.startBackgroundTask(e.getMessage(), this);
		}

		adapter = new AppendableListAdapter(newsList, this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new NewsPaperAllItemClickListener(this));
		listView.setOnScrollListener(new NewsPaperAllScrollListener(this));
		listView.refreshListener = new NewsPaperAllRefreshListener(this);
	}

}

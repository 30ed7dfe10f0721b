/*
 * Forwards scroll events to the fragment's list view and starts load more when a scroll state
 * change finds the last row visible. The footer's visibility acts as a busy flag: it is shown
 * before the load starts, and NewsListHandler hides it on message 2 or 6, so no second load starts
 * while it is shown.
 */
package cn.zenlaza.newslist;

import android.view.View;
import android.widget.AbsListView;
import android.widget.Toast;

import cn.zenlaza.tools.MyApplication;

final class NewsListScrollListener implements AbsListView.OnScrollListener {
	private CategoryNewsFragment fragment;
	
	NewsListScrollListener(CategoryNewsFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		fragment.listView.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		fragment.listView.onScrollStateChanged(view, scrollState);

		// 滚到最底部时自动加载；脚部显示时上一页还在加载
		if (fragment.listView.getLastVisiblePosition() == fragment.listView.getCount() - 1
				&& fragment.footerView.getVisibility() != View.VISIBLE) {
			fragment.footerView.setVisibility(View.VISIBLE);
			if (MyApplication.networkType != 0) {//网络正常
				// Offset moves ahead by one page of 10 before mode 2 fetches from it, for example
				// 0 to 10; a failed load takes it back through message 6.
				fragment.offset = fragment.offset + 10;// 增加偏移量
				if (MyApplication.networkType != 0) {//执行刷新操作
					new NewsListLoader(fragment, 2).start();
				} else {
					Toast.makeText(fragment.getActivity(), "请检查您的网络状态！", Toast.LENGTH_LONG).show();// 提示上拉加载错误
				}
			} else {//请检查网络状态
				fragment.footerView.setVisibility(View.GONE);
				Toast.makeText(fragment.getActivity(), "请检查您的网络状态！", Toast.LENGTH_SHORT).show();
			}
		}
	}

}

/*
 * Load-more trigger for JwcNewsFragment. Both callbacks are first passed on to fragment.listView,
 * so its own pull-to-refresh scroll handling still runs next to the bottom-of-list check.
 */
package cn.zenlaza.newslist;

import android.view.View;
import android.widget.AbsListView;
import android.widget.Toast;

import cn.zenlaza.tools.MyApplication;

/**
 * Forwards scroll events to the pull-to-refresh list, then loads the next page when scrolling stops
 * with the last row visible.
 */
final class JwcNewsScrollListener implements AbsListView.OnScrollListener {
	private JwcNewsFragment fragment;
	
	JwcNewsScrollListener(JwcNewsFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		fragment.listView.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		// getCount includes header and footer views, so the check compares against the last row
		// including the footer.
		fragment.listView.onScrollStateChanged(view, scrollState);
		//滚到最底部时自动加载
		if (scrollState == SCROLL_STATE_IDLE && fragment.listView.getLastVisiblePosition() == fragment.listView.getCount() - 1) {
			// The check runs on every change to idle, so stopping at the bottom again before the
			// page arrives starts another load and another page increment.
			if (MyApplication.networkType != 0) {//网络正常
				fragment.footerView.setVisibility(View.VISIBLE);
				// Advance the page before the loader starts, because mode 2 builds its request
				// from fragment.page.
				fragment.page++;
				new NewsLoader(fragment, 2).start();
			} else {//请检查网络状态
				// With no network the footer is hidden and page is left unchanged.
				fragment.footerView.setVisibility(View.GONE);
				Toast.makeText(fragment.getActivity(), "新闻获取失败，请检查网络状态！", Toast.LENGTH_SHORT).show();
			}
		}
	}

}

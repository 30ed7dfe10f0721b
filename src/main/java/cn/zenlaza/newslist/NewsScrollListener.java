/*
 * Forwards scroll events to the pull-to-refresh list and loads the next page when scrolling stops
 * with the last row visible. Before starting a ContentLoader in mode 2, it advances the fragment's
 * page, rewrites its url, clears hasMore and flips pageSize.
 */
package cn.zenlaza.newslist;

import android.widget.AbsListView;

import cn.zenlaza.news.R;
import cn.zenlaza.tools.AppUtils;

final class NewsScrollListener implements AbsListView.OnScrollListener {
	private NewsListFragment fragment;

	NewsScrollListener(NewsListFragment fragment) {
		this.fragment = fragment;
	}

	public final void onScroll(AbsListView absListView, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		this.fragment.listView.onScroll(absListView, firstVisibleItem,
				visibleItemCount, totalItemCount);
	}

	public final void onScrollStateChanged(AbsListView absListView,
			int scrollState) {
		this.fragment.listView.onScrollStateChanged(absListView, scrollState);
		// Starts the next page only when the last row is visible and hasMore is set; UiHandler sets it
		// again once the page has loaded.
		if ((this.fragment.listView.getLastVisiblePosition() == -1 + this.fragment.listView
				.getCount()) && (this.fragment.hasMore))
			try {
				// page starts at 1 and refresh resets it to 1, so the first scroll load here asks
				// for page 2.
				this.fragment.page = (1 + this.fragment.page);
				this.fragment.hasMore = false;
				// All three listing URLs have 43 characters up to and including index, so an
				// already rewritten url keeps the same prefix. For example, index_2.html becomes
				// index_3.html on the next load.
				if (this.fragment.page != 1) {
					// ".../index.html" becomes ".../index_<page>.html"
					this.fragment.url = this.fragment.url.substring(0, 43)
							+ "_" + this.fragment.page + ".html";
				}
				new ContentLoader(this.fragment, 2).start();
				this.fragment.adapter.notifyDataSetChanged();
				this.fragment.listView.onRefreshComplete();
				// pageSize alternates between 1 and 2 on each page load, and RefreshListener puts
				// it back to 1.
				if (this.fragment.pageSize != 1)
					this.fragment.pageSize = 1;
				else
					this.fragment.pageSize = 2;
			} catch (Exception e) {
				AppUtils.showToastMessage(this.fragment.getActivity(),
						this.fragment.getString(R.string.net_error));
			}
	}
}

/*
 * Forwards scroll events to the NewsPaperAll list's own handlers. When scrolling stops at the
 * bottom, it asks for the next page.
 */
package cn.zenlaza.news;

import android.widget.AbsListView;

final class NewsPaperAllScrollListener implements AbsListView.OnScrollListener {
	private NewsPaperAll newsPaperAll;

	NewsPaperAllScrollListener(NewsPaperAll newsPaperAll) {
		this.newsPaperAll = newsPaperAll;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		newsPaperAll.listView.onScroll(view, firstVisibleItem, visibleItemCount,
				totalItemCount);
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		newsPaperAll.listView.onScrollStateChanged(view, scrollState);
		// 判断是否滚到最后一行
		if (newsPaperAll.listView.getLastVisiblePosition() == (newsPaperAll.listView
				.getCount() - 1) && newsPaperAll.loaded == true) {
			newsPaperAll.page = newsPaperAll.page + 1;
			NewsPaperAll.startLoading(newsPaperAll, false);
			NewsPaperAll.loadMore(newsPaperAll);
		}
	}

}

package cn.zenlaza.news;

import android.widget.AbsListView;

/**
 * Passes every scroll event on to the activity's custom list view, then pages in more news when
 * the user stops at the bottom.
 */
final class TvNewsScrollListener implements AbsListView.OnScrollListener {
	
	private TVNewsActivity activity ;
	
	TvNewsScrollListener(TVNewsActivity activity){
		this.activity = activity ;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
		// Forwarding keeps the list view's own scroll handling in step with these events.
		activity.listView.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		
		activity.listView.onScrollStateChanged(view, scrollState);

		// 滚动到底部时加载后10条
		if(activity.listView.getLastVisiblePosition() == activity.listView.getCount() - 1 && activity.idle) {
			activity.pageIndex+=10;
			// Calls markBusy with false before loadMore is started for the new offset.
			TVNewsActivity.markBusy(activity, false);
			TVNewsActivity.loadMore(activity, activity.pageIndex);
		}
	}

}

/*
 * Bridges the pull-to-refresh callback of the custom list to the static NewsPaperAll.refresh,
 * passing the activity it was built with.
 */
package cn.zenlaza.news;

import cn.zenlaza.widget.OnRefreshListener;

final class NewsPaperAllRefreshListener implements OnRefreshListener {
	private NewsPaperAll newsPaperAll;

	NewsPaperAllRefreshListener(NewsPaperAll newsPaperAll) {
		this.newsPaperAll = newsPaperAll;
	}

	@Override
	public final void onRefresh() {
		NewsPaperAll.refresh(newsPaperAll);
	}

}

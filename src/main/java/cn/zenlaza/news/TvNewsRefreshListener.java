package cn.zenlaza.news;

import cn.zenlaza.widget.OnRefreshListener;

/**
 * Forwards the list's pull-to-refresh callback to TVNewsActivity.refresh for its activity.
 */
final class TvNewsRefreshListener implements OnRefreshListener {

	private TVNewsActivity activity;
	
	TvNewsRefreshListener(TVNewsActivity activity){
		
		this.activity = activity; 
		
	}
	
	@Override
	public final void onRefresh() {
		TVNewsActivity.refresh(activity);	
	}
}

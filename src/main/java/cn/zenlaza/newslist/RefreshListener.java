package cn.zenlaza.newslist;

import cn.zenlaza.tools.AppUtils;
import cn.zenlaza.widget.OnRefreshListener;

final class RefreshListener implements OnRefreshListener {
	private NewsListFragment fragment;

	RefreshListener(NewsListFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Clears the list and resets page and pageSize before the reload. The success toast shows once the
	 * thread starts, not when loading ends.
	 */
	public final void onRefresh() {
		try {
			this.fragment.pageSize = 1;
			this.fragment.page = 1;
			this.fragment.newsList.clear();
			this.fragment.adapter.notifyDataSetChanged();
			new ContentLoader(this.fragment, 1).start();
			AppUtils.showToastMessage(this.fragment.getActivity(), "新闻更新成功");
		} catch (Exception e) {
			AppUtils.showToastMessage(this.fragment.getActivity(), "更新失败");
		}
	}
}

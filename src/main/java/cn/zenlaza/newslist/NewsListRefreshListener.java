/*
 * Starts a pull-down refresh for CategoryNewsFragment when a network is up, showing the progress
 * bar until NewsListHandler hides it; without a network it hides the bar again and shows a toast.
 */
package cn.zenlaza.newslist;

import android.view.View;
import android.widget.Toast;

import cn.zenlaza.tools.MyApplication;
import cn.zenlaza.widget.OnRefreshListener;

final class NewsListRefreshListener implements OnRefreshListener {
	private CategoryNewsFragment fragment;
	
	NewsListRefreshListener(CategoryNewsFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onRefresh() {
			//队列执行耗时的刷新新闻操作
			fragment.progressBar.setVisibility(View.VISIBLE);
			if (MyApplication.networkType != 0) {//网络正常
				new NewsListLoader(fragment, 1).start();// 执行刷新操作
			} else {
				//请检查网络状态
				fragment.progressBar.setVisibility(View.GONE);
				Toast.makeText(fragment.getActivity(), "请检查您的网络状态！", Toast.LENGTH_SHORT).show();
			}
		
	}

}

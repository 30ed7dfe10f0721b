/*
 * Pull-to-refresh callback for JwcNewsFragment that checks MyApplication.networkType before
 * starting a NewsLoader.
 */
package cn.zenlaza.newslist;

import android.widget.Toast;

import cn.zenlaza.tools.MyApplication;
import cn.zenlaza.widget.OnRefreshListener;

/**
 * Pull-down refresh refetches through mode 1 while a network is up; with none it only shows a toast.
 */
final class JwcNewsRefreshListener implements OnRefreshListener {
	private JwcNewsFragment fragment;
	
	JwcNewsRefreshListener(JwcNewsFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onRefresh() {
		// networkType 0 counts as no connection; any other value allows the refetch.
		if(MyApplication.networkType != 0) {//网络正常
			new NewsLoader(fragment, 1).start();
		} else {//请检查网络状态
			Toast.makeText(fragment.getActivity(), "请检查您的网络状态！", Toast.LENGTH_SHORT).show();
		}
	}

}

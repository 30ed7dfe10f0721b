package cn.zenlaza.newslist;

import android.widget.Toast;

import cn.zenlaza.tools.MyApplication;
import cn.zenlaza.widget.OnRefreshListener;

/**
 * Pull-down refresh always refetches through mode 1; a zero error count only shows a toast.
 */
final class JwcNewsRefreshListener implements OnRefreshListener {
	private JwcNewsFragment fragment;
	
	JwcNewsRefreshListener(JwcNewsFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onRefresh() {
		if(MyApplication.networkType != 0) {//网络正常
			new NewsLoader(fragment, 1).start();
		} else {//请检查网络状态
			Toast.makeText(fragment.getActivity(), "请检查您的网络状态！", Toast.LENGTH_SHORT).show();
		}
	}

}

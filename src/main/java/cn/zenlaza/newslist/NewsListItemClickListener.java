package cn.zenlaza.newslist;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import cn.zenlaza.adapter.ImageDownloader;
import cn.zenlaza.model.NewsItem;
import cn.zenlaza.tools.MyApplication;

/**
 * Opens a news item's detail only while a network is up (networkType non-zero); otherwise it shows
 * a network toast.
 */
final class NewsListItemClickListener implements AdapterView.OnItemClickListener {
	private CategoryNewsFragment fragment;
	
	NewsListItemClickListener(CategoryNewsFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		if (parent.getItemAtPosition(position) == null) {
			return;// 下拉刷新的头部没有新闻
		}
		if (MyApplication.networkType != 0) {
			//点击了列表项目时执行此逻辑
			ImageDownloader.openNewsDetail(v.getContext(),
					(NewsItem) parent.getItemAtPosition(position));
		} else {
			Toast.makeText(fragment.getActivity(), "很抱歉，无法连接到网络！", Toast.LENGTH_SHORT).show();
		}
	}
}

package cn.zenlaza.newslist;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

/**
 * 新闻列表页面的处理器
 *
 */
public final class NewsListHandler extends Handler{
	private CategoryNewsFragment fragment;
	
	public NewsListHandler(CategoryNewsFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Message codes from NewsListLoader are 0 first load, 1 refresh, 2 load more, 3 no cache and
	 * no network, 4 save cache, 5 network back, and 6 any exception (arg1 is the failed mode).
	 */
	public final void handleMessage(Message msg) {
		//新闻加载结束后执行更新视图逻辑
		switch(msg.what){
		case 0:
			fragment.adapter.items = fragment.newsList;
			fragment.adapter.notifyDataSetChanged();
			fragment.listView.onRefreshComplete();
			break;
		case 1:
			fragment.adapter.items = fragment.newsList;
			fragment.progressBar.setVisibility(View.GONE);
			// 更新数据集
			fragment.adapter.notifyDataSetChanged();
			// 隐藏刷新状态
			fragment.listView.onRefreshComplete();

			// 提示获取成功
			Toast.makeText(fragment.getActivity(), "新闻更新成功！", Toast.LENGTH_LONG).show();
			break;
		case 2:
			fragment.adapter.items = fragment.newsList;
			// 更新数据集
			fragment.adapter.notifyDataSetChanged();
			// 隐藏加载动画
			fragment.listView.onRefreshComplete();
			// 隐藏正在加载脚部
			fragment.footerView.setVisibility(View.GONE);
			break;
		// Mode 4 polls until the network returns and then posts 5, which starts a refresh.
		case 3:
			fragment.adapter.items = fragment.newsList;
			fragment.progressBar.setVisibility(View.GONE);
			// 更新数据集
			fragment.adapter.notifyDataSetChanged();
			// 隐藏刷新状态
			fragment.listView.onRefreshComplete();
			// 提示更新失败
			Toast.makeText(fragment.getActivity(), "新闻更新失败！", Toast.LENGTH_LONG).show();

			// 等待网络恢复
			new NewsListLoader(fragment, 4).start();
			break;
		// Sent right after 1, so the cache is written from the freshly refreshed list.
		case 4:
			// 保存缓存
			new NewsListLoader(fragment, 3).start();
			break;
		case 5:
			// 网络恢复后重新刷新
			new NewsListLoader(fragment, 1).start();
			break;
		case 6:
			// 加载更多失败时退回偏移量
			if (msg.arg1 == 2) {
				fragment.offset = fragment.offset - 10;
			}
			fragment.progressBar.setVisibility(View.GONE);
			fragment.listView.onRefreshComplete();
			fragment.footerView.setVisibility(View.GONE);
			// 提示获取失败
			Toast.makeText(fragment.getActivity(), "新闻获取失败！", Toast.LENGTH_LONG).show();
			break;
		}
	}
}

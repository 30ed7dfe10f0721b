/*
 * Applies NewsLoader's results to JwcNewsFragment's views by message code: 0 first load, 1
 * refresh, 2 load more with the new entries in obj, 3 failure. The loader thread only sets data
 * and posts, and the view updates happen here on the handler's thread.
 */
package cn.zenlaza.newslist;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import java.util.List;

import cn.zenlaza.model.NewsEntry;

/**
 * 教务新闻页面的处理器
 */
public final class NewsHandler extends Handler{
	private JwcNewsFragment fragment;
	
	public NewsHandler(JwcNewsFragment fragment) {
		this.fragment = fragment;
	}

	public final void handleMessage(Message msg) {
		switch(msg.what) {
		case 0://页面刷新成功的消息
			fragment.loadingDialog.dismiss();
			fragment.itemAdapter.setItems(fragment.items);//设置列表项目内容
			fragment.itemAdapter.notifyDataSetChanged();//刷新列表
			fragment.listView.onRefreshComplete();//隐藏刷新条
			break;
		case 1://当页面被刷新时发送的消息
			fragment.itemAdapter.setItems(fragment.items);//设置列表项目内容
			fragment.itemAdapter.notifyDataSetChanged();//刷新列表
			fragment.listView.onRefreshComplete();//隐藏刷新条
			fragment.progressBar.setVisibility(View.GONE);//隐藏进度指示器
			Toast.makeText(fragment.getActivity(), "新闻更新成功！", Toast.LENGTH_SHORT).show();//提示更新成功
			break;
		case 2://当新闻列表需要加载更多时发送的消息
			// Appending here, not in the loader, keeps the list the adapter holds from changing
			// off the handler's thread; obj must be a List of NewsEntry.
			fragment.items.addAll((List<NewsEntry>) msg.obj);
			fragment.itemAdapter.setItems(fragment.items);//设置列表项目内容
			fragment.itemAdapter.notifyDataSetChanged();//刷新列表
			fragment.listView.onRefreshComplete();//隐藏刷新条
			fragment.footerView.setVisibility(View.GONE);//隐藏进度指示器
			break;
		case 3://新闻获取失败时的消息
			//提示新闻获取失败，请检查网络状态
			Toast.makeText(fragment.getActivity(), "很抱歉，更新失败，请检查网络状态！", Toast.LENGTH_SHORT).show();
			fragment.progressBar.setVisibility(View.GONE);//隐藏进度指示器
			break;
		}
	}
}

/*
 * Treats any message as the end of loading: it wraps newsPapers in a new IssueListAdapter, sets it
 * on the list and dismisses the loading dialog, ignoring the message's code and contents.
 */
package cn.zenlaza.newslist;

import android.os.Handler;
import android.os.Message;

import cn.zenlaza.adapter.IssueListAdapter;

/**
 * 传递信息
 */
public final class NewsPaperHandler extends Handler {
	private NewsPaperFragment fragment;
	
	public NewsPaperHandler(NewsPaperFragment fragment) {
		this.fragment = fragment;
	}
	
	public final void handleMessage(Message msg) {
		fragment.adapter = new IssueListAdapter(fragment.newsPapers, fragment.getActivity());
		fragment.listView.setAdapter(fragment.adapter);
		fragment.loadingDialog.dismiss();// 取消加载框
	}
}

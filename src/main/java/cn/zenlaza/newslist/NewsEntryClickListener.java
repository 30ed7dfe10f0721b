/*
 * Opens the detail screen for a tapped entry of the JwcNewsFragment list, passing its link and
 * title as extras, or shows a toast when no network is up.
 */
package cn.zenlaza.newslist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import cn.zenlaza.model.NewsEntry;
import cn.zenlaza.jwc.JwcNewsDetail;
import cn.zenlaza.tools.MyApplication;

final class NewsEntryClickListener implements AdapterView.OnItemClickListener {
	private JwcNewsFragment fragment;
	
	NewsEntryClickListener(JwcNewsFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// The cast assumes every non-null row item is a NewsEntry; a null result is caught by the
		// check below.
		NewsEntry item = (NewsEntry) parent.getItemAtPosition(position);
		// A null entry falls through to the same toast as no network.
		if (MyApplication.networkType != 0 && item != null) {
			// The extras are keyed link and title, and the receiving screen has to read those same
			// keys.
			Intent i = new Intent(fragment.getActivity(), JwcNewsDetail.class);
			Bundle bd = new Bundle();
			bd.putString("link", item.getLink());
			bd.putString("title", item.getTitle());
			i.putExtras(bd);
			fragment.getActivity().startActivity(i);
		}else{
			//请检查网络状态
			Toast.makeText(fragment.getActivity(), "获取失败，请检查网络状态！", Toast.LENGTH_SHORT).show();
		}
	}
}

/*
 * Opens NewsPaperDetail for a tapped article, passing its link, time and title as extras.
 */
package cn.zenlaza.newslist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.zenlaza.news.NewsPaperDetail;

final class NewsPaperItemClickListener implements AdapterView.OnItemClickListener {
	private NewsPaperFragment fragment;
	
	NewsPaperItemClickListener(NewsPaperFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent i = new Intent(fragment.getActivity(), NewsPaperDetail.class);
		Bundle bd = new Bundle();
		// Position indexes newsPapers directly, which holds only while the list view has no header
		// rows and shows that same list in order.
		bd.putString("link", fragment.newsPapers.get(position).getLink());
		bd.putString("time", fragment.newsPapers.get(position).getTime());
		bd.putString("title", fragment.newsPapers.get(position).getTitle());
		i.putExtras(bd);
		
		fragment.getActivity().startActivity(i);
	}

}

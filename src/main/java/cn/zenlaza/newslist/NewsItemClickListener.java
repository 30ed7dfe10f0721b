/*
 * Opens the detail screen for a tapped notice. It passes the notice's link, title and time in the
 * intent extras, and an explicit null under the column key. The row's item must be a Notice, or
 * the cast throws.
 */
package cn.zenlaza.newslist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.zenlaza.model.Notice;
import cn.zenlaza.news.JobNewsDetail;

final class NewsItemClickListener implements AdapterView.OnItemClickListener {
	private NewsListFragment fragment;

	NewsItemClickListener(NewsListFragment fragment) {
		this.fragment = fragment;
	}

	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		Notice notice = (Notice) parent.getItemAtPosition(position);
		Intent detailIntent = new Intent(this.fragment.getActivity(),
				JobNewsDetail.class);
		Bundle bundle = new Bundle();
		bundle.putString("link", notice.getLink());
		bundle.putString("cloumn", null);
		bundle.putString("title", notice.getTitle());
		bundle.putString("time", notice.getTime());
		detailIntent.putExtras(bundle);
		this.fragment.getActivity().startActivity(detailIntent);
	}
}

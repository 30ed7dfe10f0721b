/*
 * Opens a tapped saved news item: the adapter's item at that position is cast to NewsItem and
 * passed with the view's context to ImageDownloader.openNewsItem.
 */
package cn.zenlaza.news;

import android.view.View;
import android.widget.AdapterView;

import cn.zenlaza.adapter.ImageDownloader;
import cn.zenlaza.model.NewsItem;

final class MyCollectionItemClickListener implements AdapterView.OnItemClickListener {
	/**
	 * The MyCollection argument is not kept, because the context comes from the tapped view.
	 */
	MyCollectionItemClickListener(MyCollection myCollection) {
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		NewsItem item = (NewsItem) parent.getItemAtPosition(position);
		ImageDownloader.openNewsItem(view.getContext(), item);
	}

}

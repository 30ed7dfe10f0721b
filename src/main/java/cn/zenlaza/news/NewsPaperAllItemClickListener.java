/*
 * Opens NewsPaperNow for a tapped issue in NewsPaperAll and passes the ReleaseItem's URL as the
 * "url" extra. The adapter must yield ReleaseItem objects, or the cast fails.
 */
package cn.zenlaza.news;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zenlaza.model.ReleaseItem;

final class NewsPaperAllItemClickListener implements AdapterView.OnItemClickListener {
	private NewsPaperAll newsPaperAll;

	NewsPaperAllItemClickListener(NewsPaperAll newsPaperAll) {
		this.newsPaperAll = newsPaperAll;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		Intent intent_NewsPaperAll = new Intent(newsPaperAll,
				NewsPaperNow.class);
		intent_NewsPaperAll.putExtra("url",
				((ReleaseItem) parent.getItemAtPosition(position)).getUrl());
		// Logs the same URL to standard output before the screen starts.
		System.out.println("all_url"
				+ ((ReleaseItem) parent.getItemAtPosition(position)).getUrl());
		newsPaperAll.startActivity(intent_NewsPaperAll);
	}
}

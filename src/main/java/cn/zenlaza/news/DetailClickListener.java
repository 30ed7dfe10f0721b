/*
 * Shows the progress dialog and starts DetailLoadThread to fetch the article body in the
 * background.
 */
package cn.zenlaza.news;

import android.view.View;

final class DetailClickListener implements View.OnClickListener {

	private DetailActivity activity ;
	
	DetailClickListener(DetailActivity activity){
		this.activity = activity ;
	}
	
	@Override
	public final void onClick(View v) {
		activity.progressDialog.show();
        new DetailLoadThread(activity).start();
	}

}

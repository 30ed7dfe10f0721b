/*
 * Shows the query's progress dialog, then runs the CET lookup on a new CetQueryThread so the click
 * never blocks the UI thread.
 */
package cn.zenlaza.news;

import android.view.View;

final class CetQueryClickListener implements View.OnClickListener {

	private CETQuery query ;
	
	CetQueryClickListener(CETQuery query){
		this.query = query ;
	}
	@Override
	public final void onClick(View v) {
		//查询
		query.progressDialog.show();
		new CetQueryThread(query).start();
	}

}

/*
 * Search button listener that rejects an empty keyword with a toast, and otherwise shows the
 * shared progress dialog and starts a LibBookQueryThread.
 */
package cn.zenlaza.lib;

import android.view.View;
import android.widget.Toast;

final class SearchClickListener implements View.OnClickListener {
	private LibBookQuery query;
	SearchClickListener(LibBookQuery query) {
		this.query = query;
	}
	@Override
	public final void onClick(View view) {
		if(query.keywordInput.getText().toString()==null || query.keywordInput.getText().toString().equals("")) {
			Toast.makeText(query, "请输入查找内容^_^", Toast.LENGTH_SHORT).show();
		} else {
			// progressDialog is static on LibBookQuery; LibBookQueryHandler dismisses it when the
			// query fails.
			LibBookQuery.progressDialog.show();
			LibBookQueryThread queryThread = new LibBookQueryThread(query);
			queryThread.start();
		}				
	}/* end onClick */
	
}

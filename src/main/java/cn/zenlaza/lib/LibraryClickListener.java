/*
 * Routes the library screen's two buttons: search opens LibBookQuery, and loan opens LibLoadInfo
 * with the typed reader id and password as extras.
 */
package cn.zenlaza.lib;

import android.content.Intent;
import android.view.View;

import cn.zenlaza.R;

final class LibraryClickListener implements View.OnClickListener {
	private LibraryActivity activity;

	LibraryClickListener(LibraryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		switch (view.getId()) {
		case R.id.lib_btn_search:
			activity.startActivity(new Intent(activity, LibBookQuery.class));
			break;
		case R.id.lib_btn_loan:
			Intent intent = new Intent(activity, LibLoadInfo.class);
			// Both values are passed as typed, empty strings included, and LibLoadInfo logs in
			// with them.
			intent.putExtra("readerId", activity.readerIdInput.getText().toString());
			intent.putExtra("password", activity.passwordInput.getText().toString());
			activity.startActivity(intent);
			break;
		}
	}
}

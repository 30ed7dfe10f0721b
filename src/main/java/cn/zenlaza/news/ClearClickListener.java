/*
 * Empties the account field of the given RegisterActivity each time that field is clicked.
 */
package cn.zenlaza.news;

import android.view.View;

final class ClearClickListener implements View.OnClickListener {
	private RegisterActivity activity;

	ClearClickListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.accountEdit.setText("");
	}
}

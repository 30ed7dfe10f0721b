/*
 * Starts the account-name check, worker mode 1, whenever the account field loses focus; gaining
 * focus does nothing.
 */
package cn.zenlaza.news;

import android.view.View;

final class FocusCheckListener implements View.OnFocusChangeListener {
	private RegisterActivity activity;

	FocusCheckListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		if (!hasFocus)
			new CaptchaThread(this.activity, 1)
			.start();
	}
}

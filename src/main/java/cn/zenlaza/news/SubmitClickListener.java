/*
 * Starts the registration post, worker mode 3, only when both the account field and the captcha
 * field hold text; otherwise the click does nothing.
 */
package cn.zenlaza.news;

import android.view.View;

final class SubmitClickListener implements View.OnClickListener {
	private RegisterActivity activity;

	SubmitClickListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (this.activity.accountEdit.getText().toString() == null
				|| this.activity.accountEdit.getText().toString().equals("")
				|| this.activity.codeEdit.getText().toString() == null
				|| this.activity.codeEdit.getText().toString().equals(""))
			return;
		new CaptchaThread(this.activity, 3).start();
	}
}

/*
 * Watches the captcha field and starts the captcha check, worker mode 2, once the text reaches
 * four characters, showing a pending status at the same time.
 */
package cn.zenlaza.news;

import android.text.Editable;
import android.text.TextWatcher;

final class CodeTextWatcher implements TextWatcher {
	private RegisterActivity activity;

	CodeTextWatcher(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
	}

	@Override
	public final void beforeTextChanged(CharSequence text,
			int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence text,
			int start, int before, int count) {
		// This runs on every change that leaves exactly four characters, so editing back to four
		// starts another check thread.
		if (text.length() == 4) {
			new CaptchaThread(this.activity, 2)
			.start();
			this.activity.statusText.setText("正在验证...");
		}
	}
}

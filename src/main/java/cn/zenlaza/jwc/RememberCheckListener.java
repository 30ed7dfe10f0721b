/*
 * Mirrors the remember-password checkbox into the login screen's flag, which the login button
 * reads when deciding whether to store credentials.
 */
package cn.zenlaza.jwc;

import android.widget.CompoundButton;

final class RememberCheckListener implements CompoundButton.OnCheckedChangeListener {

	private JwcLogin login;

	RememberCheckListener(JwcLogin login) {
		this.login = login;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		this.login.rememberPassword = isChecked;
	}

}

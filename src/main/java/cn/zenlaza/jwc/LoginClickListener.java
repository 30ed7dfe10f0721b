/*
 * Login button handler that shows the shared progress dialog, saves or clears the stored
 * credentials according to the remember flag, and then starts a login thread when both trimmed
 * fields are non-empty.
 */
package cn.zenlaza.jwc;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

final class LoginClickListener implements View.OnClickListener {
	
	private JwcLogin login;

	LoginClickListener(JwcLogin login){
		this.login = login;
	}
	
	@Override
	public final void onClick(View v) {
		JwcLogin.loginDialog.show();
		SharedPreferences.Editor userInfo = this.login.preferences.edit();
		// When remembering is off, both keys are overwritten with empty strings so credentials
		// saved earlier do not persist.
		if (this.login.rememberPassword) {
			userInfo.putString("jwc_user_id", this.login.userIdInput.getText()
					.toString().trim());
			userInfo.putString("jwc_user_pwd", this.login.passwordInput
					.getText().toString().trim());
		} else {
			userInfo.putString("jwc_user_id", "");
			userInfo.putString("jwc_user_pwd", "");
		}
		userInfo.commit();
		if (this.login.userIdInput.getText().toString().trim().length() != 0
				&& this.login.passwordInput.getText().toString().trim().length() != 0) {
			new JwcLoginThread(login, 0).start();
		} else {
				// The progress dialog was shown before the check, so it must be closed before
				// reporting the empty fields.
				JwcLogin.loginDialog.dismiss();
				Toast.makeText(this.login, "请填写用户名和密码！", Toast.LENGTH_SHORT).show();
			}
	}

}

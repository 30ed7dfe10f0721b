/*
 * Runs on the main thread after JwcLoginThread posts its code. It always dismisses the static
 * login dialog first, then either starts ScoreDetail with the session cookie or shows a retry
 * dialog.
 */
package cn.zenlaza.jwc;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

/**
 * 0 登录成功，打开成绩页；1 登录失败
 */
final class JwcLoginHandler extends Handler {

	JwcLogin login;

	JwcLoginHandler(JwcLogin login) {
		this.login = login;
	}

	@Override
	public final void handleMessage(Message msg) {
		JwcLogin.loginDialog.dismiss();
		switch (msg.what) {
		case 0:
			Intent intent = new Intent(login, ScoreDetail.class);
			// The thread set this cookie before sending code 0.
			intent.putExtra("cookie", login.cookie);
			login.startActivity(intent);
			break;
		case 1:
			new AlertDialog.Builder(login).setTitle("登录失败")
					.setMessage("用户名或密码错误，或网络不可用。")
					.setPositiveButton("重试", new RetryClickListener(this))
					.setNegativeButton("关闭", new DismissClickListener(this)).show();
			break;
		}
	}
}

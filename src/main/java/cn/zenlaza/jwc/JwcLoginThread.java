/*
 * Background login: posts the trimmed id and password to the login page with a 5 second timeout,
 * stores the session cookie on the activity and signals JwcLoginHandler with 0 or 1.
 */
package cn.zenlaza.jwc;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

import cn.zenlaza.tools.AppConfig;

/**
 * mode = 0 登录教务处，成功时记下会话
 */
final class JwcLoginThread extends Thread {

	private JwcLogin login;
	private int mode;

	JwcLoginThread(JwcLogin login, int mode) {
		this.login = login;
		this.mode = mode;
	}

	@Override
	public final void run() {
		// Only mode 0 is handled; other modes do nothing.
		switch (mode) {
		case 0:
			try {
				Connection.Response response = Jsoup.connect(AppConfig.baseUrl + "/login.aspx")
						.data("txtUser", login.userIdInput.getText().toString().trim(),
							  "txtPwd", login.passwordInput.getText().toString().trim())
						.timeout(5000).method(Connection.Method.POST).execute();
				// 只有用户名密码正确时服务器才发会话
				login.cookie = response.cookie("ASP.NET_SessionId");
				// A missing cookie and a thrown exception both become code 1, so the user sees one
				// failure dialog either way.
				login.handler.sendEmptyMessage(login.cookie == null ? 1 : 0);
			} catch (Exception e) {
				e.printStackTrace();
				login.handler.sendEmptyMessage(1);
			}
			break;
		}
	}
}

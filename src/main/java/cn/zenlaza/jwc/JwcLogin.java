/*
 * Academic office login screen: it builds the progress dialog and JwcLoginHandler, fills the id
 * and password fields from the jwc_user preferences, and hands the login button to
 * LoginClickListener. The dialog sits in a static field so JwcLoginHandler can dismiss it. The
 * session cookie is written by JwcLoginThread before the handler opens ScoreDetail.
 */
package cn.zenlaza.jwc;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import cn.zenlaza.R;
import cn.zenlaza.adapter.ImageDownloader;

/**
 * 教务处登录（成绩查询）
 */
public class JwcLogin extends Activity {
	static Dialog loginDialog;
	SharedPreferences preferences;
	boolean rememberPassword;
	EditText userIdInput;
	EditText passwordInput;
	JwcLoginHandler handler;
	// 登录成功后的会话
	String cookie;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jwc_login);
		loginDialog = ImageDownloader.showProgressDialog(this, "登录中，请稍等。");
		handler = new JwcLoginHandler(this);
		preferences = getSharedPreferences("jwc_user", MODE_PRIVATE);
		userIdInput = (EditText) findViewById(R.id.edit_jwc_user);
		passwordInput = (EditText) findViewById(R.id.edit_jwc_pwd);
		CheckBox rememberBox = (CheckBox) findViewById(R.id.cb_jwc_remember);
		rememberBox.setOnCheckedChangeListener(new RememberCheckListener(this));
		// Empty defaults leave the fields blank when nothing was saved.
		userIdInput.setText(preferences.getString("jwc_user_id", ""));
		passwordInput.setText(preferences.getString("jwc_user_pwd", ""));
		// 保存过账号时默认继续记住
		rememberBox.setChecked(userIdInput.getText().length() != 0);
		((Button) findViewById(R.id.btn_jwc_login)).setOnClickListener(new LoginClickListener(this));
	}
}

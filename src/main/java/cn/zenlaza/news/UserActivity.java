/*
 * User screen. It shows MyApplication.authToken as the greeting text, labels the button logout or
 * login depending on that token, and gives the button a UserLogoutListener for this activity.
 */
package cn.zenlaza.news;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import cn.zenlaza.tools.MyApplication;

/**
 * <h1>用户 界面</h1>
 *
 */
public class UserActivity extends Activity {
	
	Button logButton;//登陆或者注销按钮
	
	
	TextView userText;// 欢迎语句

	SharedPreferences preferences;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_activity);
		logButton = (Button) findViewById(R.id.log_button);
		userText = (TextView) findViewById(R.id.greeting_user);
		userText.setText(MyApplication.authToken);// 显示当前用户
		// The label is chosen only here in onCreate, so it reflects the token as it was when the
		// screen was created.
		if (MyApplication.authToken != "") {//两种属性状态，一种是登陆，一种是注销
			logButton.setText("注销");
		} else {
			logButton.setText("登录");
		}
		logButton.setOnClickListener(new UserLogoutListener(this));
	}
}

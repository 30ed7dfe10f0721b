/*
 * Offers sign-in through the Cyan SDK: after inflating the login layout it binds four buttons,
 * three for login types 2, 3 and 11 and one for account info, each to a listener that is given
 * this activity.
 */
package cn.zenlaza.cyan;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.sohu.cyan.android.sdk.api.CyanSdk;

import cn.zenlaza.newslist.R;

public class LoginActivity extends Activity{
	CyanSdk sdk;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Package-visible, so the listeners can reach it through the activity they hold.
		sdk=CyanSdk.getInstance(this);
		//登录界面。。。。。
		setContentView(R.layout.activity_login);
		
		Button loginType2Button=(Button) findViewById(R.id.login_type_2);
		Button loginType3Button=(Button) findViewById(R.id.login_type_3);
		Button loginType11Button=(Button) findViewById(R.id.login_type_11);
		Button getAccountInfoButton=(Button) findViewById(R.id.login_get_account_info);
		
		// Each button has its own listener class, named after the platform it signs in with.
		loginType2Button.setOnClickListener(new WeiboLoginClickListener(this));
		loginType3Button.setOnClickListener(new QqLoginClickListener(this));
		loginType11Button.setOnClickListener(new SohuLoginClickListener(this));
		getAccountInfoButton.setOnClickListener(new AccountInfoClickListener(this));
		
	}
	
}

package cn.zenlaza.cyan;

import android.content.Context;
import android.widget.EditText;
import android.widget.Toast;

import com.sohu.cyan.android.sdk.api.CallBack;
import com.sohu.cyan.android.sdk.exception.CyanException;

import cn.zenlaza.newslist.R;
import cn.zenlaza.tools.MyApplication;

/**
 * Handles the setAccountInfo result. An error shows its message; success signs the app in under
 * the user name, shows a toast and closes the login activity.
 */
final class LoginCallBack implements CallBack {

	@Override
	public void error(CyanException e) {
		Toast.makeText(this.loginListener.activity, e.h, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void success() {
		// The app is now signed in under the forum user name.
		String username=((EditText) this.loginListener.activity.findViewById(R.id.app_login_username)).getText().toString();
		MyApplication.authToken=username;
		this.loginListener.activity.getSharedPreferences("share", Context.MODE_PRIVATE).edit().putString("username", username).commit();
		Toast.makeText(this.loginListener.activity, "登录成功", Toast.LENGTH_SHORT).show();
		this.loginListener.activity.finish();
	}
	private LoginClickListener loginListener;
	LoginCallBack(LoginClickListener listener){
		this.loginListener=listener;
	}

}

package cn.zenlaza.cyan;

import android.widget.Toast;

import com.sohu.cyan.android.sdk.api.CallBack;
import com.sohu.cyan.android.sdk.exception.CyanException;

/**
 * Handles the setAccountInfo result. An error shows its message; success shows a toast and closes
 * the login activity.
 */
final class LoginCallBack implements CallBack {

	@Override
	public void error(CyanException e) {
		Toast.makeText(this.loginListener.activity, e.h, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void success() {
		Toast.makeText(this.loginListener.activity, "登录成功", Toast.LENGTH_SHORT).show();
		this.loginListener.activity.finish();
	}
	private LoginClickListener loginListener;
	LoginCallBack(LoginClickListener listener){
		this.loginListener=listener;
	}

}

/*
 * Shared by the platform login click listeners, each of which passes it to startLogin with the
 * same LoginActivity.
 */
package cn.zenlaza.cyan;

import android.widget.Toast;

import com.sohu.cyan.android.sdk.api.CallBack;
import com.sohu.cyan.android.sdk.exception.CyanException;

/**
 * Handles a platform sign-in. An error shows its message; success shows a toast and closes the
 * login activity.
 */
final class PlatformLoginCallBack implements CallBack {
	private LoginActivity activity;
	PlatformLoginCallBack(LoginActivity activity){
		this.activity=activity;
	}

	@Override
	public void error(CyanException e) {
		Toast.makeText(activity, e.h, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void success() {
		Toast.makeText(activity, "登录成功", Toast.LENGTH_SHORT).show();
		// Finishing returns the user to the screen that opened the login.
		activity.finish();
	}
}

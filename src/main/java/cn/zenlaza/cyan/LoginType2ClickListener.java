package cn.zenlaza.cyan;

import android.view.View;

/**
 * Signs in to the comments through the sign-in of platform 2.
 */
final class LoginType2ClickListener implements View.OnClickListener {
	private LoginActivity activity;
	LoginType2ClickListener(LoginActivity activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View view) {
		activity.sdk.startLogin(activity, 2, new PlatformLoginCallBack(activity));
	}
}

/*
 * On click, starts platform login with the activity as context; PlatformLoginCallBack reports the
 * outcome and closes the activity on success.
 */
package cn.zenlaza.cyan;

import android.view.View;

/**
 * Signs in to the comments through the sign-in of QQ (platform 3).
 */
final class QqLoginClickListener implements View.OnClickListener {
	private LoginActivity activity;
	QqLoginClickListener(LoginActivity activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View view) {
		activity.sdk.startLogin(activity, 3, new PlatformLoginCallBack(activity));
	}
}

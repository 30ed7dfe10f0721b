/*
 * On click, starts platform login through the shared SDK; PlatformLoginCallBack handles the
 * outcome and closes this activity on success.
 */
package cn.zenlaza.cyan;

import android.view.View;

/**
 * Signs in to the comments through the sign-in of Weibo (platform 2).
 */
final class WeiboLoginClickListener implements View.OnClickListener {
	private LoginActivity activity;
	WeiboLoginClickListener(LoginActivity activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View view) {
		activity.sdk.startLogin(activity, 2, new PlatformLoginCallBack(activity));
	}
}

/*
 * On click, starts platform login for this activity; PlatformLoginCallBack shows the result and
 * closes the activity once login succeeds.
 */
package cn.zenlaza.cyan;

import android.view.View;

/**
 * Signs in to the comments through the sign-in of Sohu (platform 11).
 */
final class SohuLoginClickListener implements View.OnClickListener {
	private LoginActivity activity;
	SohuLoginClickListener(LoginActivity activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View view) {
		activity.sdk.startLogin(activity, 11, new PlatformLoginCallBack(activity));
	}
}

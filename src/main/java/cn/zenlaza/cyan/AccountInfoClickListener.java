/*
 * Click handler that opens AppLoginActivity on top of the given LoginActivity, which stays open
 * underneath.
 */
package cn.zenlaza.cyan;

import android.content.Intent;
import android.view.View;

/**
 * Opens the forum account login, whose uid becomes the comment account.
 */
final class AccountInfoClickListener implements View.OnClickListener {
	private LoginActivity activity;
	AccountInfoClickListener(LoginActivity activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View view) {
		activity.startActivity(new Intent(activity,AppLoginActivity.class));
	}
}

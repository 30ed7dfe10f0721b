/*
 * Handles a tap on the menu's login area. With an empty auth token it starts the login screen for
 * a result, using request code 1. Otherwise it opens the user screen and finishes the current
 * activity, so returning does not lead back to the menu's host.
 */
package cn.zenlaza.newslist;

import android.content.Intent;
import android.view.View;

import cn.zenlaza.cyan.LoginActivity;
import cn.zenlaza.news.UserActivity;
import cn.zenlaza.tools.MyApplication;

final class LoginClickListener implements View.OnClickListener {
	private RightMenuFragment fragment;

	LoginClickListener(RightMenuFragment menuFragment) {
		this.fragment = menuFragment;
	}

	public final void onClick(View view) {
		if (MyApplication.authToken == "") {
			Intent loginIntent = new Intent(this.fragment.getActivity(),
					LoginActivity.class);
			this.fragment.getActivity().startActivityForResult(loginIntent, 1);
		} else {
			Intent userIntent = new Intent(this.fragment.getActivity(),
					UserActivity.class);
			this.fragment.getActivity().startActivity(userIntent);
			this.fragment.getActivity().finish();
		}
	}
}

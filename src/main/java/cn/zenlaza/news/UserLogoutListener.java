package cn.zenlaza.news;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import cn.zenlaza.cyan.LoginActivity;
import cn.zenlaza.tools.MyApplication;

import com.sohu.cyan.android.sdk.api.CyanSdk;
import com.sohu.cyan.android.sdk.exception.CyanException;

/**
 * Toggles login state from the user screen. A non-empty MyApplication.authToken means logged in.
 * Logging out clears the token, calls the Cyan SDK logout, blanks the stored "username" in the
 * "share" preferences and resets the button and name text. With an empty token the click opens
 * LoginActivity instead.
 */
final class UserLogoutListener implements View.OnClickListener {
	
	private UserActivity activity ;
	
	UserLogoutListener(UserActivity activity){
		this.activity = activity ;
	}
	
	@Override
	public final void onClick(View v) {
		if(!"".equals(MyApplication.authToken)){
			// The token is cleared before the SDK call, so the app counts as logged out even if
			// that call throws.
			MyApplication.authToken = "";
			//Cyan Sdk 注销
			CyanSdk cyanSdk = CyanSdk.getInstance(activity) ;
			try {
				cyanSdk.logOut() ;
			} catch (CyanException e1) {
				// An SDK logout failure is only printed; the local logout still finishes.
				e1.printStackTrace();
			}
			activity.preferences = activity.getSharedPreferences("share", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = activity.preferences.edit();
			editor.putString("username", "");
			// commit writes synchronously, so the blank username is stored before the labels
			// change.
			editor.commit();
			activity.logButton.setText("登录");
			activity.userText.setText("");
		}else{
			Intent intent = new Intent(activity,LoginActivity.class);
			activity.startActivity(intent);
		}
	}

}

/*
 * Drives the forum sign-in from AppLoginActivity's button: onClick checks the two fields and
 * starts the login, and loggedIn later receives the result. A good result registers an account
 * with the Cyan SDK, whose outcome goes to LoginCallBack; "error" shows a failure toast.
 */
package cn.zenlaza.cyan;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.sohu.cyan.android.sdk.api.CyanSdk;
import com.sohu.cyan.android.sdk.entity.AccountInfo;

import cn.zenlaza.newslist.R;

final class LoginClickListener implements View.OnClickListener {
	/**
	 * Package-visible so LoginCallBack can read the username field and finish the activity.
	 */
	AppLoginActivity activity;
	LoginClickListener(AppLoginActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		// Shown before validation. It is dismissed on the empty-input return and by loginResult().
		activity.progressDialog.show();
		EditText usernameEditText=(EditText) activity.findViewById(R.id.app_login_username);
		EditText passwordEditText=(EditText) activity.findViewById(R.id.app_login_password);
		// Only empty fields are rejected; a value of spaces passes.
		if(usernameEditText.getText().toString().equals("")||passwordEditText.getText().toString().equals("")){
			activity.progressDialog.dismiss();
			Toast.makeText(activity, "请输入用户名和密码", Toast.LENGTH_SHORT).show();
			return;
		}
		String username=usernameEditText.getText().toString();
		String password=passwordEditText.getText().toString();
		// LoginHandler calls loggedIn once LoginTask completes.
		activity.login(username, password, new LoginHandler(this, username));
	}
	
	/**
	 * Expects the value from AppLoginActivity.loginResult, where any reply of four characters or
	 * fewer has become "error".
	 */
	final void loggedIn(String uid, String username){
		if(!uid.equals("error")){
			
			String host="http://bbs.campus.example/";
			AccountInfo accountInfo = new AccountInfo();
			// The forum id is the external reference id and also builds the avatar URL; uid 123
			// gives ucenter/avatar.php?uid=123&size=middle under the host.
			accountInfo.isv_refer_id=uid;
			accountInfo.nickname=username;
			accountInfo.img_url=host+"ucenter/avatar.php?uid="+uid+"&size=middle";
			CyanSdk.getInstance(activity).setAccountInfo(accountInfo, new LoginCallBack(this));
		}else{
			Toast.makeText(activity, "登录失败", Toast.LENGTH_SHORT).show();
		}
	}

}

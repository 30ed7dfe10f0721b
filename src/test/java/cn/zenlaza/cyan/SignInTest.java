/*
 * Covers the forum-account sign-in reached from the user screen and the platform buttons of the
 * sign-in chooser. After each step it checks the toast, the app's auth token, the saved user name
 * and the comment SDK's access token.
 */
package cn.zenlaza.cyan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sohu.cyan.android.sdk.api.CyanSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.zenlaza.Wait;
import cn.zenlaza.news.UserActivity;
import cn.zenlaza.newslist.R;
import cn.zenlaza.tools.MyApplication;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

	/**
	 * Runs before every test, so a token left behind by an earlier test cannot make a sign-in look
	 * already done.
	 */
	@Before
	public void signedOut() {
		Wait.freshApp();
	}

	/** The user screen's button opens the chooser, whose account button opens the forum sign-in. */
	private AppLoginActivity signIn(String user, String password) {
		UserActivity userScreen = Robolectric.buildActivity(UserActivity.class).setup().get();
		userScreen.findViewById(R.id.log_button).performClick();
		LoginActivity chooser = Robolectric.buildActivity(LoginActivity.class, next(userScreen)).setup().get();
		chooser.findViewById(R.id.login_get_account_info).performClick();
		AppLoginActivity login = Robolectric.buildActivity(AppLoginActivity.class, next(chooser)).setup().get();
		((EditText) login.findViewById(R.id.app_login_username)).setText(user);
		((EditText) login.findViewById(R.id.app_login_password)).setText(password);
		login.findViewById(R.id.app_login_btn).performClick();
		return login;
	}

	/**
	 * getNextStartedActivity consumes the intent, so each call returns the next started screen
	 * exactly once.
	 */
	private static Intent next(Activity from) {
		return shadowOf(from).getNextStartedActivity();
	}

	@Test
	public void forumAccountSignsInAndOut() throws Exception {
		AppLoginActivity login = signIn("201201001", "zs123456");
		// The request runs off the main thread: the screen shows its dialog until the answer comes.
		assertTrue(login.progressDialog.isShowing());
		assertFalse(login.isFinishing());
		Wait.until(login::isFinishing);
		assertFalse(login.progressDialog.isShowing());
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		// On success the user name becomes the auth token and is saved under username in the share
		// preferences.
		assertEquals("201201001", MyApplication.authToken);
		assertEquals("201201001", login.getSharedPreferences("share", 0).getString("username", ""));
		assertNotNull(CyanSdk.getInstance(login).getAccessToken());

		// A new user screen reads the signed-in state: it greets the user, and its button switches
		// to sign-out.
		UserActivity userScreen = Robolectric.buildActivity(UserActivity.class).setup().get();
		assertEquals("201201001", ((TextView) userScreen.findViewById(R.id.greeting_user)).getText().toString());
		Button logButton = (Button) userScreen.findViewById(R.id.log_button);
		assertEquals("注销", logButton.getText().toString());
		// Signing out clears both the app's token and the SDK's token.
		logButton.performClick();
		assertEquals("", MyApplication.authToken);
		assertNull(CyanSdk.getInstance(login).getAccessToken());
	}

	@Test
	public void emptyFieldsAndWrongPasswordAreRefused() throws Exception {
		// The empty-field check is synchronous, so the toast is already there without waiting.
		signIn("201201001", "");
		assertEquals("请输入用户名和密码", ShadowToast.getTextOfLatestToast());
		AppLoginActivity login = signIn("201201001", "wrong");
		// A wrong password fails asynchronously: the test waits for the toast, after which the
		// screen stays open and no token is set.
		Wait.until(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(login.isFinishing());
		assertEquals("", MyApplication.authToken);
		assertNull(CyanSdk.getInstance(login).getAccessToken());
	}

	@Test
	public void platformButtonsSignInToComments() throws Exception {
		for (int button : new int[] { R.id.login_type_2, R.id.login_type_3, R.id.login_type_11 }) {
			LoginActivity chooser = Robolectric.buildActivity(LoginActivity.class).setup().get();
			// Every button starts from a signed-out SDK, so the token checked below comes from
			// that button's own sign-in.
			CyanSdk.getInstance(chooser).logOut();
			chooser.findViewById(button).performClick();
			Wait.until(chooser::isFinishing);
			assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
			assertNotNull(CyanSdk.getInstance(chooser).getAccessToken());
		}
	}
}

/*
 * Covers the score query. Signing in on JwcLogin starts ScoreDetail, which lists every page of
 * scores plus an info line, and the remember box prefills the next login. Empty fields, a wrong
 * password, a user with no scores and an expired session each lead to their own toast or dialog.
 */
package cn.zenlaza.jwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zenlaza.R;
import cn.zenlaza.Wait;

@RunWith(RobolectricTestRunner.class)
public class ScoreQueryTest {

	/**
	 * The login screen built by the latest type() call; signIn and the tests read it.
	 */
	private JwcLogin login;

	private void type(String id, String pwd, boolean remember) {
		login = Robolectric.buildActivity(JwcLogin.class).setup().get();
		((EditText) login.findViewById(R.id.edit_jwc_user)).setText(id);
		((EditText) login.findViewById(R.id.edit_jwc_pwd)).setText(pwd);
		((CheckBox) login.findViewById(R.id.cb_jwc_remember)).setChecked(remember);
		login.findViewById(R.id.btn_jwc_login).performClick();
	}

	/**
	 * Waits for the started activity and consumes its intent so the caller can build that screen.
	 */
	private Intent signIn(String id, String pwd, boolean remember) throws Exception {
		type(id, pwd, remember);
		Wait.until(() -> shadowOf(login).peekNextStartedActivity() != null);
		return shadowOf(login).getNextStartedActivity();
	}

	private static AlertDialog dialog(String title) throws Exception {
		// the wait dialog is an AlertDialog too: wait for the one with this title
		Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& title.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void signInListsEveryPageOfScoresAndRemembersTheUser() throws Exception {
		Intent intent = signIn("2021001", "zs123", true);
		assertEquals(ScoreDetail.class.getName(), intent.getComponent().getClassName());
		ScoreDetail detail = Robolectric.buildActivity(ScoreDetail.class, intent).setup().get();
		ListView list = detail.findViewById(R.id.list_score);
		TextView info = detail.findViewById(R.id.txt_score_info);
		// five rows of page 1, then page 2 and the info line in the background
		Wait.until(() -> list.getCount() == 7 && info.length() > 0);
		assertTrue(info.getText().toString().contains("姓名：张三"));
		TextView course = list.getChildAt(0).findViewById(R.id.item_score_course);
		TextView score = list.getChildAt(0).findViewById(R.id.item_score_score);
		assertEquals("高等数学A(一) 92", course.getText() + " " + score.getText());

		// A second query shows the progress dialog and ends with the same seven rows, so the
		// results are replaced rather than appended.
		detail.findViewById(R.id.btn_score_query).performClick();
		assertTrue(detail.progressDialog.isShowing());
		Wait.until(() -> !detail.progressDialog.isShowing() && list.getCount() == 7);

		JwcLogin again = Robolectric.buildActivity(JwcLogin.class).setup().get();
		assertEquals("2021001", ((EditText) again.findViewById(R.id.edit_jwc_user)).getText().toString());
		assertEquals("zs123", ((EditText) again.findViewById(R.id.edit_jwc_pwd)).getText().toString());
		// With remember checked, the new login screen is prefilled with both the user and the
		// password.
		assertTrue(again.rememberPassword);
	}

	@Test
	public void emptyFieldsAndWrongPasswordAreRefusedAndRetryWorks() throws Exception {
		type("2021001", "", false);
		assertEquals("请填写用户名和密码！", ShadowToast.getTextOfLatestToast());
		// After the refused attempt, jwc_user_id reads back as an empty string rather than the
		// null default.
		assertEquals("", login.preferences.getString("jwc_user_id", null));

		type("2021001", "wrong", false);
		AlertDialog d = dialog("登录失败");
		((EditText) login.findViewById(R.id.edit_jwc_pwd)).setText("zs123");
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Wait.until(() -> shadowOf(login).peekNextStartedActivity() != null);
		// loginDialog is static on JwcLogin and is hidden once the retry starts the next screen.
		assertFalse(JwcLogin.loginDialog.isShowing());
	}

	@Test
	public void noScoresAndLostSessionShowTheirDialogs() throws Exception {
		ScoreDetail none = Robolectric.buildActivity(ScoreDetail.class, signIn("2021003", "ww789", false)).setup().get();
		// User 2021003 signs in but has no scores, so the progress dialog is closed when this
		// dialog opens.
		dialog("没有成绩");
		assertFalse(none.progressDialog.isShowing());

		ShadowAlertDialog.reset();
		// The server no longer accepts this cookie extra, so the query fails.
		Intent lost = new Intent().putExtra("cookie", "expired0000");
		ScoreDetail detail = Robolectric.buildActivity(ScoreDetail.class, lost).setup().get();
		AlertDialog d = dialog("查询失败");
		// The negative button returns to the login screen.
		d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(JwcLogin.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
	}
}

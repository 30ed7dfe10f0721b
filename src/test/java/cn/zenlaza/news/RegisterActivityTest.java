/*
 * Walks the register screen through the account and captcha checks, reading each outcome from the
 * status text. The captcha answer comes from a static method on the server class, called by
 * reflection. It is keyed by the first ten characters of a session cookie the screen holds, so it
 * matches the image fetched for this session. The steps depend on their order: account checks, a
 * wrong code, the right code, then register, after which the same account is reported as taken.
 */
package cn.zenlaza.news;

import static org.junit.Assert.assertEquals;

import android.widget.ImageView;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.zenlaza.Wait;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

	private static void waitStatus(RegisterActivity a, String text) throws Exception {
		// Polls because each check updates the status text only after its request answers.
		Wait.until(() -> text.equals(a.statusText.getText().toString()));
	}

	/** Types the account and leaves the field, as the user does. */
	private static void checkAccount(RegisterActivity a, String account) {
		a.accountEdit.setText(account);
		// Calling the focus listener with false stands for leaving the field, which is what starts
		// the account check.
		a.accountEdit.getOnFocusChangeListener().onFocusChange(a.accountEdit, false);
	}

	@Test
	public void registersWithTheCaptchaCode() throws Exception {
		RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		ImageView captcha = (ImageView) a.findViewById(R.id.capchaView);
		// The image arriving means the session has been fetched, so the cookie read below is in
		// place.
		Wait.until(() -> captcha.getDrawable() != null);
		// The code a user reads off the captcha image of this session.
		Method codeOf = ClassLoader.getSystemClassLoader().loadClass("server.CommentsSite").getDeclaredMethod("codeOf", String.class);
		codeOf.setAccessible(true);
		String code = (String) codeOf.invoke(null, a.cookies.get("lLT1_2132_lastact").substring(0, 10));

		checkAccount(a, "20120");
		waitStatus(a, "学号格式不正确");
		checkAccount(a, "201201001");
		waitStatus(a, "该学号已被注册");
		checkAccount(a, "201401001");
		waitStatus(a, "学号可以注册");

		// Any code except the real one will do; choosing 1111 when the real code is 0000 keeps the
		// wrong guess wrong.
		a.codeEdit.setText(code.equals("0000") ? "1111" : "0000");
		waitStatus(a, "验证码错误");
		a.codeEdit.setText(code);
		// The checking text is set at once, before the answer arrives, so it is read here without
		// waiting.
		assertEquals("正在验证...", a.statusText.getText().toString());
		waitStatus(a, "验证码正确");
		a.findViewById(R.id.registerButton).performClick();
		waitStatus(a, "注册成功，欢迎 201401001");
		checkAccount(a, "201401001");
		waitStatus(a, "该学号已被注册");
	}
}

/*
 * Runs one network step of the forum registration flow off the UI thread, picked by the mode it
 * was built with. Mode 0 loads the registration page and its captcha image, mode 1 checks the
 * entered account name, mode 2 checks the typed captcha, and mode 3 posts the registration. Each
 * step reads its inputs from the shared RegisterActivity, writes results into it, and reports back
 * through the activity's handler using the mode as the message code. Modes 1 to 3 send the cookies
 * that mode 0 stored, so they depend on mode 0 having finished first.
 */
package cn.zenlaza.news;

import android.graphics.BitmapFactory;

import java.util.HashMap;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public final class CaptchaThread extends Thread {
	private RegisterActivity activity;
	/**
	 * Picks the request that run makes, and is reused as the code of the handler message.
	 */
	private int mode;

	public CaptchaThread(RegisterActivity activity, int mode) {
		this.activity = activity;
		this.mode = mode;
	}

	@Override
	public final void run() {
		switch (mode) {
		case 0:
			try {
				activity.response = Jsoup.connect(activity.captchaUrl).timeout(3000).execute();
				String tempCookie = activity.response.cookies().get("lLT1_2132_lastact");
				// Only this one cookie is carried forward, rebuilt from the first ten characters
				// of the received value. A missing value, or one shorter than ten characters,
				// throws here and ends the step in the catch.
				tempCookie = tempCookie.substring(0, 10)+"misc.phpseccode";
				System.out.println(tempCookie);
				activity.cookies = new HashMap<String, String>();
				activity.cookies.put("lLT1_2132_lastact", tempCookie);
				// The same response is parsed so the captcha image element can be found on the
				// page.
				activity.document = activity.response.parse();
				Elements images = activity.document.select("img.seccodeimg");
				
				// Only the first matching image is used. If none match, get(0) throws and the step
				// ends in the catch.
				Element captchaImage = images.get(0);
				// captchaUrl is overwritten with the image address, so after mode 0 it no longer
				// holds the registration page address.
				activity.captchaUrl = "http://bbs.campus.example/"+captchaImage.attr("src").substring(0, 41)+"cS";
				System.out.println(activity.captchaUrl);
				byte[] image = Jsoup.connect(activity.captchaUrl).timeout(3000).cookies(activity.cookies).ignoreContentType(true).execute().bodyAsBytes();
				// The bitmap is decoded here on the worker thread and handed over as the object of
				// a code 0 message, for the handler to show.
				activity.handler.obtainMessage(0, BitmapFactory.decodeByteArray(image, 0, image.length)).sendToTarget();
			} catch (Exception e) {
				// On failure mode 0 only prints the stack trace and sends no message, unlike the
				// other modes.
				e.printStackTrace();
			}
			break;
		case 1:
			// 检查学号能否注册
			try {
				Document result = Jsoup.connect("http://bbs.campus.example/forum.php?mod=ajax&inajax=yes&action=checkusername")
						.data("username", activity.accountEdit.getText().toString()).timeout(3000).cookies(activity.cookies).get();
				// The server's reply is passed as plain text, without further parsing, as the
				// object of a code 1 message.
				activity.handler.obtainMessage(1, result.text()).sendToTarget();
			} catch (Exception e) {
				activity.handler.obtainMessage(1, "网络错误，请重试").sendToTarget();
			}
			break;
		case 2:
			// 检查验证码
			try {
				Document result = Jsoup.connect("http://bbs.campus.example/misc.php?mod=seccode&action=check&inajax=1&idhash=cS")
						.data("secverify", activity.codeEdit.getText().toString()).timeout(3000).cookies(activity.cookies).get();
				activity.handler.obtainMessage(2, result.text()).sendToTarget();
			} catch (Exception e) {
				activity.handler.obtainMessage(2, "网络错误，请重试").sendToTarget();
			}
			break;
		case 3:
			// 提交注册
			try {
				Document result = Jsoup.connect("http://bbs.campus.example/member.php?mod=register")
						.data("username", activity.accountEdit.getText().toString())
						.data("seccodeverify", activity.codeEdit.getText().toString()).timeout(3000).cookies(activity.cookies).post();
				activity.handler.obtainMessage(3, result.text()).sendToTarget();
			} catch (Exception e) {
				activity.handler.obtainMessage(3, "网络错误，请重试").sendToTarget();
			}
			break;
		default:
			break;
		}
	}
}

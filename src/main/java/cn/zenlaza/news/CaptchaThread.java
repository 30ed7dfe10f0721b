package cn.zenlaza.news;

import java.util.HashMap;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Writes fields on the activity from this thread without synchronization.
 */
public final class CaptchaThread extends Thread {
	private RegisterActivity activity;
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
				// 3000 ms timeout on the request.
				activity.response = Jsoup.connect(activity.captchaUrl).timeout(3000).execute();
				String tempCookie = activity.response.cookies().get("lLT1_2132_lastact");
				// A missing cookie, or one shorter than 10 characters, throws here, and the catch
				// below ends this mode.
				tempCookie = tempCookie.substring(0, 10)+"misc.phpseccode";
				System.out.println(tempCookie);
				activity.cookies = new HashMap<String, String>();
				activity.cookies.put("lLT1_2132_lastact", tempCookie);
				activity.document = activity.response.parse();
				Elements images = activity.document.select("img.seccodeimg");
				
				// Throws when the page has no img.seccodeimg, and the catch absorbs that too.
				Element temp2Element = images.get(0);
				activity.captchaUrl = "http://bbs.campus.example/"+temp2Element.attr("src").substring(0, 41)+"cS";
				System.out.println(activity.captchaUrl);
				activity.document = Jsoup.connect(activity.captchaUrl).timeout(3000).cookies(activity.cookies).get();
				System.out.println(activity.document);
			} catch (Exception e) {
				e.printStackTrace();
				String temp = e.getMessage();
			}
		default:
			break;
		}
	}
}

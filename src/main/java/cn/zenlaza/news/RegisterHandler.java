package cn.zenlaza.news;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

/**
 * Handler on the creating thread's looper: shows the captcha image (0) and the results of the
 * account check (1), the code check (2) and the registration (3) that CaptchaThread sends.
 */
public final class RegisterHandler extends Handler {
	private RegisterActivity activity;
	public RegisterHandler(RegisterActivity registerActivity)
	{this.activity = registerActivity;}
	public final void handleMessage(Message msg)
	{
		switch(msg.what)
		{
		case 0:
			activity.capchaView.setImageBitmap((Bitmap) msg.obj);
			break ;
		case 1:
			activity.statusText.setText((String) msg.obj);
			break ;
		case 2:
			activity.statusText.setText((String) msg.obj);
			break ;				
		case 3:
			activity.statusText.setText((String) msg.obj);
			break ;
		}
	}
}

/*
 * Receives the login reply on the handler's thread and turns the reply text into a result with the
 * activity's loginResult. It then passes that result, with the stored username, to loggedIn.
 */
package cn.zenlaza.cyan;

import android.os.Handler;
import android.os.Message;

/**
 * Takes LoginTask's answer on the main thread and hands it to the login click that started it.
 */
final class LoginHandler extends Handler {
	private LoginClickListener listener;
	private String username;
	LoginHandler(LoginClickListener listener, String username){
		this.listener=listener;
		this.username=username;
	}

	@Override
	public void handleMessage(Message msg) {
		switch(msg.what){
		// Only code 0 is handled; other codes are ignored.
		case 0:
			listener.loggedIn(listener.activity.loginResult((String)msg.obj), username);
			break;
		}
	}
}

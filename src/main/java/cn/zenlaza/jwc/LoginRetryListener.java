package cn.zenlaza.jwc;

import android.content.DialogInterface;

final class LoginRetryListener implements DialogInterface.OnClickListener {
	//点击重新尝试登陆
	
	private KbQueryHandler handler;
	
	LoginRetryListener(KbQueryHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		//解锁登陆按钮
		handler.activity.loginButton.setEnabled(true);
		
		// Unlock the button first, then start a new KbQueryThread on the handler's activity.
		new KbQueryThread(handler.activity, 0).start();
	}

}

package cn.zenlaza.jwc;

import android.content.DialogInterface;

final class LoginRetryListener implements DialogInterface.OnClickListener {
	//点击重新尝试登陆
	
	private JwcLoginPanel panel;
	
	LoginRetryListener(JwcLoginPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		//解锁登陆按钮
		panel.activity.loginButton.setEnabled(true);
		
		// Unlock the button first, then start a new KbQueryThread on the panel's activity.
		new KbQueryThread(panel.activity, 0).start();
	}

}

/*
 * Dialog button listener that restarts login by launching a new login thread for the handler's
 * login screen, with argument 0 as the login button uses.
 */
package cn.zenlaza.jwc;

import android.content.DialogInterface;

final class RetryClickListener implements DialogInterface.OnClickListener {
	RetryClickListener(JwcLoginHandler owner){
		this.owner = owner;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		new JwcLoginThread(this.owner.login, 0).start();
	}

	private JwcLoginHandler owner;
}

/*
 * Dialog button listener that opens the JwcLogin activity, with the ScoreDetail held by the given
 * ScoreDetailHandler as the launching context.
 */
package cn.zenlaza.jwc;

import android.content.DialogInterface;
import android.content.Intent;

final class LoginPageListener implements DialogInterface.OnClickListener
{
	/**
	 * 点击转到登陆页按钮监听器
	 */
	
	private ScoreDetailHandler handler;

	LoginPageListener(ScoreDetailHandler handler) 
	{
		this.handler = handler;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) 
	{
		Intent intent = new Intent(handler.detail, JwcLogin.class);
		handler.detail.startActivity(intent);
	}
	
}

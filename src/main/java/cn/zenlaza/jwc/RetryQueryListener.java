/*
 * Retry button listener for the failed-query dialog that ScoreDetailHandler builds; it starts a
 * new ScoreQueryThread with code 0 for the handler's ScoreDetail.
 */
package cn.zenlaza.jwc;

import android.content.DialogInterface;

final class RetryQueryListener implements DialogInterface.OnClickListener
{
	/* *
	 * 点击重试按钮监听器
	 */
	
	private ScoreDetailHandler handler;
	
	RetryQueryListener(ScoreDetailHandler handler) 
	{
		this.handler = handler;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		new ScoreQueryThread(handler.detail, 0).start();
	}
	
}

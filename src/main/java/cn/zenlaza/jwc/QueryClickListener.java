/*
 * Query button listener that shows the progress dialog, then starts a ScoreQueryThread with code
 * 2; ScoreDetailHandler dismisses that dialog later.
 */
package cn.zenlaza.jwc;

import android.view.View;

final class QueryClickListener implements View.OnClickListener
{
	/**
	 * 点击查询按钮 事件监听器
	 */
	private ScoreDetail detail;

	QueryClickListener(ScoreDetail detail) 
	{
		this.detail = detail;
		
	}

	@Override
	public final void onClick(View v) 
	{
		//提示用户刷新等待
		detail.progressDialog.show();
		
		//重新查询
		new ScoreQueryThread(detail, 2).start();
	}

}

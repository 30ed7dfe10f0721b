/*
 * Renders activity.content as UTF-8 HTML in the WebView, hides the load button and dismisses the
 * progress dialog, whatever message arrives.
 */
package cn.zenlaza.news;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class DetailHandler extends Handler {

	private DetailActivity activity ;
	
	DetailHandler(DetailActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg)
	{
		//设置新闻内容
		activity.progressDialog.dismiss();
		activity.loadButton.setVisibility(View.GONE);
		activity.webView.loadDataWithBaseURL(null, activity.content, "text/html", "utf-8", null);
	}
}

/*
 * Main-thread handler for news detail loading results: message 0 renders the fetched HTML, and
 * message 1 either retries the fetch or shows a failure page.
 */
package cn.zenlaza.jwc;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class NewsDetailHandler extends Handler {
	
	NewsDetailHandler(JwcNewsDetail detail){
		this.detail = detail;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0: {
			detail.webView.loadDataWithBaseURL(null, detail.text, "text/html", "utf-8", null);
			detail.progressDialog.dismiss();
			break;
		}
		case 1: {
			// retry up to three times before giving up
			if (detail.count < 3) {
				new NewsDetailLoader(detail).start();
				Toast.makeText(detail, "网络超时，正在重试...", Toast.LENGTH_SHORT).show();
				detail.count++;
			} else {
				detail.webView.loadDataWithBaseURL(null, "很抱歉，加载失败！", "text/html", "utf-8",
						null);
				detail.progressDialog.dismiss();
			}
			break;
		}
		}
	}
	
	private JwcNewsDetail detail;
}

/*
 * Runs on the thread whose looper it was created on. For any message it renders
 * NewsPaperDetail.contentHtml in the WebView and hides headerView; NewsPaperDetailLoader sends it
 * one message when loading ends.
 */
package cn.zenlaza.news;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class NewsPaperDetailHandler extends Handler {
	private NewsPaperDetail newsPaperDetail;

	NewsPaperDetailHandler(NewsPaperDetail newsPaperDetail) {
		this.newsPaperDetail = newsPaperDetail;
	}

	@Override
	public final void handleMessage(Message msg) {
		newsPaperDetail.webView.loadDataWithBaseURL(null,
				newsPaperDetail.contentHtml, "text/html", "utf-8", null);
		newsPaperDetail.headerView.setVisibility(View.GONE);
	}
}

/*
 * Handles the message JobNewsDetailLoader sends when its fetch ends, whatever its what value, by
 * loading jobNewsDetail.contentHtml into the web view and then hiding the header view.
 */
package cn.zenlaza.news;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class JobNewsDetailHandler extends Handler {
	private JobNewsDetail jobNewsDetail;

	JobNewsDetailHandler(JobNewsDetail jobNewsDetail) {
		this.jobNewsDetail = jobNewsDetail;
	}

	@Override
	public final void handleMessage(Message msg) {
		jobNewsDetail.webView.loadDataWithBaseURL(null,
				jobNewsDetail.contentHtml, "text/html", "utf-8", null);
		jobNewsDetail.headerView.setVisibility(View.GONE);
	}
}

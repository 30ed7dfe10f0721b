/*
 * Background thread that downloads the page named by the intent's "link" extra, keeps the first
 * .content element with absolute image sources, stores its HTML on jobNewsDetail and then signals
 * the handler.
 */
package cn.zenlaza.news;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

final class JobNewsDetailLoader extends Thread {
	private JobNewsDetail jobNewsDetail;

	JobNewsDetailLoader(JobNewsDetail jobNewsDetail) {
		this.jobNewsDetail = jobNewsDetail;
	}

	@Override
	public final void run() {
		try {
			Element content = Jsoup.connect(
					jobNewsDetail.intent.getStringExtra("link")).get()
					.select(".content").get(0);
			for (Element element : content.select("img")) {
				// absUrl resolves against the page address, so images still load when the HTML is
				// later rendered with a null base URL.
				element.attr("src", element.absUrl("src"));
			}
			jobNewsDetail.contentHtml = content.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Sent even after an exception, so the handler always runs; contentHtml then keeps
		// whatever value it had before.
		jobNewsDetail.handler.sendEmptyMessage(0);
	}
}

/*
 * Background thread that downloads the page named by the "link" intent extra and keeps the first
 * element of class neirong. It rewrites each image src as an absolute URL, because the handler
 * renders the HTML with a null base URL, then stores the result in contentHtml.
 */
package cn.zenlaza.news;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

final class NewsPaperDetailLoader extends Thread {
	private NewsPaperDetail newsPaperDetail;

	NewsPaperDetailLoader(NewsPaperDetail newsPaperDetail) {
		this.newsPaperDetail = newsPaperDetail;
	}

	@Override
	public final void run() {
		try {
			Document doc = Jsoup.connect(
					newsPaperDetail.intent.getStringExtra("link")).get();
			Element neirong = doc.select(".neirong").get(0);
			for (Element element : neirong.select("img")) {
				element.attr("src", element.absUrl("src"));
			}
			newsPaperDetail.contentHtml = neirong.toString();
		} catch (Exception e) {
			e.getMessage();
		}
		// The message is sent after the try block, so the handler runs whether loading worked or
		// not; after a failure contentHtml keeps whatever it held before.
		newsPaperDetail.handler.sendEmptyMessage(0);
	}

}

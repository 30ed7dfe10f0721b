/*
 * Background thread that downloads the page at the intent's link and extracts the element with id
 * contents, then signals the detail screen's handler with 0 on success or 1 on any exception.
 */
package cn.zenlaza.jwc;

import cn.zenlaza.tools.AppConfig;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

final class NewsDetailLoader extends Thread {
	
	NewsDetailLoader(JwcNewsDetail detail){
		this.detail = detail;
	}
	
	@Override
	public final void run() {
		try {
			System.out.println(detail.intent.getStringExtra("link"));
			Element newsResult = Jsoup.connect(
					detail.intent.getStringExtra("link")).timeout(
					detail.timeout).get().getElementById("contents");
			// make relative admin links absolute
			Elements links = newsResult.select("a[href^=admin/]");
			if (links != null && links.size() != 0) {
				for (Element element : links) {
					// For example admin/x becomes AppConfig.baseUrl followed by /admin/x.
					element.attr(
							"href",
							AppConfig.baseUrl + "/" + element.attr("href"));
				}
			}
			// text is set before the message is sent so the handler reads the finished HTML.
			detail.text = newsResult.html().trim();
			detail.detailHelper.sendEmptyMessage(0);
		} catch (Exception e) {
			e.getMessage();
			detail.detailHelper.sendEmptyMessage(1);
		}
	}
	
	private JwcNewsDetail detail;
}

/*
 * Background thread for NewsPaperFragment. It downloads fragment.url, takes the columnNum-th
 * div.lanmu counted from zero, maps each li to a PaperArticle and replaces newsPapers.
 */
package cn.zenlaza.newslist;

import cn.zenlaza.model.PaperArticle;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

/**
 * 加载报纸某一期的页面，取出第columnNum个栏目（div.lanmu）里的文章
 */
final class NewsPaperLoader extends Thread {
	private NewsPaperFragment fragment;

	NewsPaperLoader(NewsPaperFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		try {
			fragment.document = Jsoup.connect(fragment.url).get();
			ArrayList<PaperArticle> papers = new ArrayList<PaperArticle>();
			// An index past the last column throws, so newsPapers keeps its old value.
			Element column = fragment.document.select("div.lanmu").get(fragment.columnNum);
			for (Element item : column.select("li")) {
				PaperArticle paper = new PaperArticle();
				paper.setTitle(item.select("a").text());
				paper.setLink(item.select("a").attr("abs:href"));
				paper.setTime(item.select("span").text());
				papers.add(paper);
			}
			// Assigned only after the whole column has been parsed, so a failure never leaves a
			// partial list.
			fragment.newsPapers = papers;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 无论成功与否都要通知，处理器会关闭加载框
		fragment.handler.sendEmptyMessage(0);
	}
}

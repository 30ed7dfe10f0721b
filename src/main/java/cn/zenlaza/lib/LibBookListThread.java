/*
 * Background worker for LibBookList, where mode selects one step. Each step writes into the
 * activity's fields and reports through the handler by code: 0 first page parsed, 1 detail
 * fetched, 2 next page fetched, 4 next page parsed, 6 next page empty, 5 any failure. Mode 3
 * parses whatever is in bookList.html, such as the page that mode 2 stored.
 */
package cn.zenlaza.lib;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import cn.zenlaza.model.BookItem;
import cn.zenlaza.tools.AppConfig;

final class LibBookListThread extends Thread {
	/*
	 * mode = 0 解析检索得到的第一页
	 * mode = 1 获取书籍详情页
	 * mode = 2 获取下一页
	 * mode = 3 解析下一页
	 */
	private LibBookList bookList;
	private int mode;

	LibBookListThread(LibBookList bookList, int mode) {
		this.bookList = bookList;
		this.mode = mode;
	}

	@Override
	public final void run() {
		switch (mode) {
		case 0:
			try {
				bookList.books = parse();
				bookList.handler.sendEmptyMessage(0);
			} catch (Exception e) {
				e.printStackTrace();
				bookList.handler.sendEmptyMessage(5);
			}
			break;
		case 1:
			try {
				// bookList.url must be set before this mode starts; the fetched body overwrites
				// bookList.html.
				bookList.html = Jsoup.connect(bookList.url).timeout(5000).execute().body();
				bookList.handler.sendEmptyMessage(1);
			} catch (Exception e) {
				e.printStackTrace();
				bookList.handler.sendEmptyMessage(5);
			}
			break;
		case 2:
			try {
				// Requests the page after pageIndex, so pageIndex 1 fetches page 2; pageIndex
				// itself is not advanced here.
				bookList.html = Jsoup.connect(AppConfig.libraryUrl + "search")
						.data("kw", bookList.keyword, "page", String.valueOf(bookList.pageIndex + 1))
						.timeout(5000).execute().body();
				bookList.handler.sendEmptyMessage(2);
			} catch (Exception e) {
				e.printStackTrace();
				bookList.handler.sendEmptyMessage(5);
			}
			break;
		case 3:
			try {
				List<BookItem> books = parse();
				// An empty page leaves bookList.books as it was and is reported as code 6.
				if (books.size() == 0) {
					bookList.handler.sendEmptyMessage(6);
				} else {
					bookList.books = books;
					bookList.handler.sendEmptyMessage(4);
				}
			} catch (Exception e) {
				e.printStackTrace();
				bookList.handler.sendEmptyMessage(5);
			}
			break;
		}
	}

	// 每行依次为记录号、书名（链接到详情页）、作者、馆藏地点、索书号；#size 为每页条数
	private List<BookItem> parse() {
		Document document = Jsoup.parse(bookList.html);
		List<BookItem> books = new ArrayList<BookItem>();
		for (Element row : document.select("#books tr")) {
			Elements cells = row.select("td");
			// A row with fewer than five td cells throws, and the run reports code 5; a title cell
			// without an anchor gives an empty link.
			books.add(new BookItem(cells.get(0).text(), cells.get(1).text(), cells.get(2).text(),
					cells.get(3).text(), cells.get(4).text(), cells.get(1).select("a").attr("href")));
		}
		bookList.totalCount = Integer.parseInt(document.select("#size").text());
		bookList.currentCount = books.size();
		return books;
	}
}

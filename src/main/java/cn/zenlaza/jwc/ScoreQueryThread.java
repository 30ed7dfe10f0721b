package cn.zenlaza.jwc;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.zenlaza.tools.AppConfig;

/**
 * Fetches score pages from cjcx.aspx with the session cookie. Modes 0 and 2 load page 1, store the
 * student info text and the page count, and post one ScoreRowsAppender with its rows, passing 4
 * when the page had no rows and 0 otherwise. A network error or an unparseable page count sends
 * code 1. Mode 1 walks pages 2 through pageCount, posting each page's rows with code 3, then sends
 * 2; a failure partway leaves the earlier pages in the list. Each table row with cells gives
 * course, credit, score and term from its first four cells.
 */
final class ScoreQueryThread extends Thread {
	/*
	 * mode = 0 首次查询或重试
	 * mode = 1 列表显示后在后台取其余页和学生信息
	 * mode = 2 重新查询
	 */
	private ScoreDetail detail;
	private int mode;

	ScoreQueryThread(ScoreDetail detail, int mode) {
		this.detail = detail;
		this.mode = mode;
	}

	@Override
	public final void run() {
		switch (mode) {
		case 0:
		case 2:
			try {
				Document document = page(1);
				List<Map<String, String>> rows = parse(document);
				detail.infoText = document.select("#lblInfo").text();
				detail.pageCount = Integer.parseInt(document.select("#lblPageCount").text());
				detail.handler.post(new ScoreRowsAppender(detail, rows, true, rows.size() == 0 ? 4 : 0));
			} catch (Exception e) {
				// 网络错误或会话失效
				e.printStackTrace();
				detail.handler.sendEmptyMessage(1);
			}
			break;
		case 1:
			try {
				for (int i = 2; i <= detail.pageCount; i++) {
					detail.handler.post(new ScoreRowsAppender(detail, parse(page(i)), false, 3));
				}
				detail.handler.sendEmptyMessage(2);
			} catch (Exception e) {
				// 后台查询失败时保留已显示的成绩
				e.printStackTrace();
			}
			break;
		}
	}

	private Document page(int index) throws IOException {
		return Jsoup.connect(AppConfig.baseUrl + "/cjcx.aspx?page=" + index)
				.cookie("ASP.NET_SessionId", detail.cookie).timeout(5000).get();
	}

	// 每行：课程、学分、成绩、学期
	private List<Map<String, String>> parse(Document document) {
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Element tr : document.select("#gvScore tr:has(td)")) {
			Map<String, String> row = new HashMap<String, String>();
			row.put("course", tr.child(0).text());
			row.put("credit", tr.child(1).text());
			row.put("score", tr.child(2).text());
			row.put("term", tr.child(3).text());
			rows.add(row);
		}
		return rows;
	}
}

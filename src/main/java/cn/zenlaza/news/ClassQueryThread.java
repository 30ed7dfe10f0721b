/*
 * Talks to the campus free-room ASP.NET page from a background thread, in one of two modes. Mode 0
 * GETs the page, keeps the ASP.NET_SessionId cookie and reads the __VIEWSTATE and
 * __EVENTVALIDATION hidden fields into query. Mode 1 posts the form with those saved values plus
 * the chosen year, term, campus, weeks, weekday and sections, then turns each matching table row
 * into an AppUtils record. Both modes send only codes to query.handler: 0 or 1 for init, 2 or 3
 * for a query. A query therefore depends on a prior successful mode 0 run in the same ClassQuery.
 */
package cn.zenlaza.news;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import cn.zenlaza.tools.AppUtils;

public final class ClassQueryThread extends Thread{
	/*
	 * mode = 0 初始化
	 * mode = 1 获取空教室或使用中教室信息
	 */
	private int mode ;
	private ClassQuery query ;
	
	public ClassQueryThread(ClassQuery query,int mode){
		
		this.query = query ;
		this.mode = mode ;
	}
	
	public final void run(){
		
		switch(mode){
		case 0:
			try {
				// The 5000 ms timeout applies to both connect and read; a timeout lands in the
				// catch and is reported as an init failure.
				query.response = Jsoup
					.connect("http://jwc.campus.example:8080/freeroom.aspx")
					.referrer("http://jwc.campus.example:8080").userAgent("Mozilla/5.0 (Windows NT 6.3; WOW64; rv:32.0) Gecko/20100101 Firefox/32.0")
					.timeout(5000).execute();
				// Only the session cookie is copied, and mode 1 sends this map back so the server
				// links the post to the same form session.
				query.cookies.put("ASP.NET_SessionId", query.response.cookies().get("ASP.NET_SessionId"));
				System.out.println(query.cookies);
				query.responseBody = query.response.body();
				query.document = Jsoup.parse(query.responseBody);
				query.viewState = query.document.select("#__VIEWSTATE").val();
				query.eventValidation = query.document.select("#__EVENTVALIDATION").val();
				// Init counts as done only when both hidden fields are non-empty and the cookie
				// map holds exactly one entry.
				if(query.viewState.equals("") || query.eventValidation.equals("") || query.cookies.size()!=1){
					query.handler.sendEmptyMessage(0);
				}else{
					query.handler.sendEmptyMessage(1);
				}
			} catch (Exception e1) {
				e1.printStackTrace();
				query.handler.sendEmptyMessage(0);
			}
			break;
		case 1:
			try {
				// Replays __VIEWSTATE and __EVENTVALIDATION from init, with __EVENTTARGET naming
				// the clicked button; the term is the spinner id plus one, e.g. the first item
				// sends 1, and the form is posted in GBK.
				query.document = Jsoup
						.connect("http://jwc.campus.example:8080/freeroom.aspx")
						.userAgent("Mozilla/5.0 (Windows NT 6.3; WOW64; rv:32.0) Gecko/20100101 Firefox/32.0")
						.referrer("http://jwc.campus.example:8080/freeroom.aspx")
						.cookies(query.cookies)
						.postDataCharset("gbk")
						.data("selYear", query.yearSpinner.getSelectedItem().toString(), 
							  "selTerm", String.valueOf(query.termSpinner.getSelectedItemId()+1),
							  "selXiaoqu", query.campusSpinner.getSelectedItem().toString(),
							  "txtWeeks", query.weeksEdit.getText().toString().trim(),
							  "txtXq", query.weekdayEdit.getText().toString().trim(),
							  "txtJieci", query.sectionsEdit.getText().toString().trim(),
							  "__VIEWSTATE", query.viewState,
							  "__EVENTVALIDATION", query.eventValidation,
							  "__EVENTTARGET", query.eventTarget,
							  "__EVENTARGUMENT", "")
						.timeout(5000).post();
				System.out.println(query.document);
				// Result rows are picked out by an inline style starting with that color; other
				// rows, such as the header, are skipped.
				Elements roomInfo = query.document.select("tr[style^=color:#330099]");
				List<AppUtils> rooms = new ArrayList<AppUtils>();// 列表只在主线程中改动
				for (Element item : roomInfo) {
					// Rows with fewer than five cells throw.
					String djroom = item.select("td").get(0).text().trim();
					String djxiaoqu = item.select("td").get(1).text().trim();
					String djjieci = item.select("td").get(2).text().trim();
					String djweeks = item.select("td").get(3).text().trim();
					String djxq = item.select("td").get(4).text().trim();
					AppUtils info = new AppUtils(djroom,djxiaoqu,djjieci,djweeks,djxq);
					rooms.add(info);
				}
				System.out.println(rooms.size());
				// An empty list, meaning no styled rows, is sent as code 2, the same as a failed
				// post.
				if(rooms == null || rooms.size() == 0){
					query.handler.sendEmptyMessage(2);
				}else{
					// The list goes to the handler as msg.obj, and this thread no longer touches
					// it after that.
					query.handler.obtainMessage(3, rooms).sendToTarget();
				}
			} catch (Exception e) {
				
				// A failed post is reported like an empty result, which starts a new initialization.
				e.printStackTrace();
				query.handler.sendEmptyMessage(2);
			}
			break;
		}
		
	}
}

/*
 * Network work for LibLoadInfo, run on a background thread. Mode 0 logs in, keeps the session
 * cookies on the activity, loads the reader page, and parses the info, loans and history before
 * sending message 0. Mode 1 posts a renewal for LibLoadInfo.renewId using those cookies and sends
 * what=1 on success or 2 otherwise, with the reply text under "msg". Mode 1 therefore needs mode 0
 * to have stored the cookies first.
 */
package cn.zenlaza.lib;

import android.os.Bundle;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import cn.zenlaza.model.BookLoan;
import cn.zenlaza.model.LoanRecord;
import cn.zenlaza.tools.AppConfig;

public class RenewTask implements Runnable {
	/*
	 * mode = 0 登录并加载读者信息、当前借阅和借阅历史
	 * mode = 1 续借 LibLoadInfo.renewId
	 */
	private LibLoadInfo info;
	private int mode;

	public RenewTask(LibLoadInfo info, int mode) {
		this.info = info;
		this.mode = mode;
	}

	@Override
	public void run() {
		switch (mode) {
		case 0:
			// The lists are handed over even after a failure, so the screen always gets lists,
			// possibly partly filled if parsing stopped midway.
			List<BookLoan> loans = new ArrayList<BookLoan>();
			List<LoanRecord> records = new ArrayList<LoanRecord>();
			try {
				Connection.Response login = Jsoup.connect(AppConfig.libraryUrl + "login")
						.data("number", info.readerId, "password", info.password)
						.method(Connection.Method.POST).timeout(5000).execute();
				info.cookies = login.cookies();
				Document page = login.parse();
				// 登录失败的页面只有 #fail，显示其中的提示
				if (page.select("#fail").isEmpty()) {
					page = Jsoup.connect(AppConfig.libraryUrl + "reader").cookies(info.cookies).timeout(5000).get();
				}
				info.infoText = page.select("#info, #fail").text();
				// Each loan row needs at least 11 td cells, and cell 10 becomes the renew id.
				for (Element row : page.select("#loans tr")) {
					Elements cells = row.select("td");
					BookLoan loan = new BookLoan();
					loan.setBookId(cells.get(0).text());
					loan.setName(cells.get(1).text());
					loan.setLoanSum(cells.get(2).text());
					loan.setLoanDate(cells.get(3).text());
					loan.setReturnDate(cells.get(4).text());
					loan.setBorrowCount(cells.get(5).text());
					loan.setActionText(cells.get(6).text());
					loan.setStatus(cells.get(7).text());
					loan.setLocation(cells.get(8).text());
					loan.setAuthor(cells.get(9).text());
					loan.setRenewId(cells.get(10).text());
					loans.add(loan);
				}
				for (Element row : page.select("#history tr")) {
					Elements cells = row.select("td");
					LoanRecord record = new LoanRecord();
					record.setNumber(cells.get(0).text());
					record.setName(cells.get(1).text());
					record.setAuthor(cells.get(2).text());
					record.setDate(cells.get(3).text());
					record.setReturnSite(cells.get(4).text());
					record.setRenewCount(cells.get(5).text());
					records.add(record);
				}
			} catch (Exception e) {
				e.printStackTrace();
				// Any network or parse failure replaces the info text with a fixed message, but
				// message 0 is still sent.
				info.infoText = "很抱歉，长江大学图书馆连接不可用。";
			}
			info.loadedLoans = loans;
			info.loadedRecords = records;
			info.handler.sendEmptyMessage(0);
			break;
		case 1:
			Message message = info.handler.obtainMessage();
			Bundle data = new Bundle();
			try {
				Document page = Jsoup.connect(AppConfig.libraryUrl + "renew").data("id", LibLoadInfo.renewId)
						.cookies(info.cookies).timeout(5000).post();
				// Success is judged only by an #ok element in the reply: present gives what=1,
				// absent gives 2.
				message.what = page.select("#ok").isEmpty() ? 2 : 1;
				// Holds the text of #ok or #fail, or an empty string if the reply has neither.
				data.putString("msg", page.select("#ok, #fail").text());
			} catch (Exception e) {
				e.printStackTrace();
				// A network failure also reports what=2, with a fixed message.
				message.what = 2;
				data.putString("msg", "很抱歉，长江大学图书馆连接不可用。");
			}
			message.setData(data);
			info.handler.sendMessage(message);
			break;
		}
	}
}

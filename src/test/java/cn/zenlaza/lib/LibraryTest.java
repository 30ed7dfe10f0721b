/*
 * Drives the library screens from the tools page: book search with paging and a detail page,
 * search input and connection errors, and a reader's loans with one renewal. libraryUrl is
 * switched between the loopback address and unreachable ones to force failures. The helpers wait
 * for the next started activity, render rows through the adapter, and wait for a showing dialog by
 * its title.
 */
package cn.zenlaza.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zenlaza.R;
import cn.zenlaza.Wait;
import cn.zenlaza.news.ToolsActivity;
import cn.zenlaza.tools.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
	static final String LIB = "http://127.0.0.1/cgi-bin/";

	/**
	 * Tests overwrite libraryUrl, so each one starts from the working address again.
	 */
	@Before
	public void pointAtStandIn() {
		AppConfig.libraryUrl = LIB;
	}

	/**
	 * Waits for a started activity, checks its class, then builds it from that exact intent so its
	 * extras arrive.
	 */
	static <T extends Activity> T next(Activity from, Class<T> cls) throws Exception {
		Wait.until(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	static String cell(ListView list, int pos, int id) {
		return ((TextView) row(list, pos).findViewById(id)).getText().toString();
	}

	/**
	 * Renders row pos fresh from the adapter, so rows that are off screen can be read too.
	 */
	static View row(ListView list, int pos) {
		return list.getAdapter().getView(pos, null, list);
	}

	static AlertDialog dialog(String title) throws Exception {
		// The isShowing check keeps a dismissed dialog with the same title, such as an earlier
		// renewal prompt, from matching.
		Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
				&& title.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static LibraryActivity library() throws Exception {
		ToolsActivity tools = Robolectric.buildActivity(ToolsActivity.class).setup().get();
		ListView rows = (ListView) tools.findViewById(R.id.tool_list);
		// Row 0 of the tools list opens the library screen.
		rows.performItemClick(row(rows, 0), 0, 0);
		return next(tools, LibraryActivity.class);
	}

	/**
	 * Goes from the library screen to the query screen to the book list, then waits until the page
	 * button shows firstPage, so the first page has loaded.
	 */
	LibBookList search(String keyword, String firstPage) throws Exception {
		LibraryActivity library = library();
		library.findViewById(R.id.lib_btn_search).performClick();
		LibBookQuery query = next(library, LibBookQuery.class);
		query.keywordInput.setText(keyword);
		query.findViewById(R.id.lib_btn_query).performClick();
		LibBookList list = next(query, LibBookList.class);
		Wait.until(() -> list.nextPageButton.getText().toString().equals(firstPage));
		return list;
	}

	@Test
	public void searchShowsPagesAndBookDetail() throws Exception {
		LibBookList list = search("程序", "第1页，点击下一页");
		ListView books = (ListView) list.findViewById(R.id.lib_book_list);
		// Page 1 holds five books; page 2 holds one and disables the button.
		assertEquals(5, books.getCount());
		assertEquals("C程序设计", cell(books, 0, R.id.item_book_name));
		assertEquals("谭浩强", cell(books, 0, R.id.item_book_author));
		assertEquals("TP312C/T123", cell(books, 0, R.id.item_book_num));

		list.nextPageButton.performClick();
		Wait.until(() -> list.nextPageButton.getText().toString().equals("第2页，没有更多书籍"));
		assertFalse(list.nextPageButton.isEnabled());
		assertEquals(1, books.getCount());
		assertEquals("汇编语言程序设计", cell(books, 0, R.id.item_book_name));
		assertEquals("东校区图书馆三楼", cell(books, 0, R.id.item_book_site));

		books.performItemClick(row(books, 0), 0, 0);
		LibBookDetail detail = next(list, LibBookDetail.class);
		// The detail is loaded into the WebView as HTML data, so the test reads the data it last
		// loaded.
		String page = shadowOf((WebView) detail.findViewById(R.id.lib_book_detail)).getLastLoadDataWithBaseURL().data;
		assertTrue(page.contains("汇编语言程序设计") && page.contains("清华大学出版社") && page.contains("可借"));
	}

	@Test
	public void queryRejectsEmptyKeywordAndReportsFailure() throws Exception {
		LibBookQuery query = Robolectric.buildActivity(LibBookQuery.class).setup().get();
		query.findViewById(R.id.lib_btn_query).performClick();
		// An empty keyword is refused at once with a toast.
		assertEquals("请输入查找内容^_^", ShadowToast.getTextOfLatestToast());

		AppConfig.libraryUrl = "http://127.0.0.1/no-library/";
		query.keywordInput.setText("程序");
		query.findViewById(R.id.lib_btn_query).performClick();
		Wait.until(() -> "很抱歉，长江大学图书馆连接不可用。".equals(ShadowToast.getTextOfLatestToast()));
		// A connection failure only shows a toast and opens no list.
		assertNull(shadowOf(query).getNextStartedActivity());
	}

	@Test
	public void failedPageOffersRetryThenEndOfList() throws Exception {
		LibBookList list = search("清华", "第1页，点击下一页");
		assertEquals(5, list.adapter.getCount());

		AppConfig.libraryUrl = "http://127.0.0.1/no-library/";
		list.nextPageButton.performClick();
		// The failing next page shows the 操作失败 dialog, and the address is restored before its
		// positive button retries.
		AlertDialog failure = dialog("操作失败");
		AppConfig.libraryUrl = LIB;
		failure.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The retried page 2 is empty: a toast appears, the button is disabled, and the five
		// first-page books remain.
		Wait.until(() -> "没有更多内容".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(list.nextPageButton.isEnabled());
		assertEquals(5, list.adapter.getCount());
	}

	/**
	 * Fills in the reader number and password on the library screen, opens the loan screen, and
	 * waits for its info line.
	 */
	LibLoadInfo signIn(String number, String password) throws Exception {
		LibraryActivity library = library();
		library.readerIdInput.setText(number);
		library.passwordInput.setText(password);
		library.findViewById(R.id.lib_btn_loan).performClick();
		LibLoadInfo info = next(library, LibLoadInfo.class);
		Wait.until(() -> info.infoView.getText().length() > 0);
		return info;
	}

	@Test
	public void loansShowAndRenewOnce() throws Exception {
		LibLoadInfo info = signIn("2012001001", "123456");
		assertTrue(info.infoView.getText().toString().contains("张三"));
		ListView loans = (ListView) info.findViewById(R.id.lib_loan_list);
		ListView history = (ListView) info.findViewById(R.id.lib_record_list);
		// This reader has two current loans and two history records.
		assertEquals(2, loans.getCount());
		assertEquals("数据结构", cell(loans, 0, R.id.item_book_name));
		assertEquals("2025-04-01", cell(loans, 0, R.id.item_book_return_date));
		assertEquals(2, history.getCount());
		assertEquals("C程序设计", cell(history, 0, R.id.item_record_name));
		assertEquals("东校区图书馆", cell(history, 0, R.id.item_record_return_site));

		row(loans, 0).findViewById(R.id.item_book_loan_action).performClick();
		// Renewing first asks for confirmation, then reports the new due date, one month later, in
		// a second dialog.
		dialog("书籍续借").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AlertDialog done = dialog("续借成功");
		assertEquals("《数据结构》续借成功，应还日期：2025-05-01", shadowOf(done).getMessage().toString());
		Wait.until(() -> cell(loans, 0, R.id.item_book_return_date).equals("2025-05-01"));
		// The row refreshes to the new date and a loan count of 1.
		assertEquals("1", cell(loans, 0, R.id.item_book_loan_sum));

		done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		row(loans, 0).findViewById(R.id.item_book_loan_action).performClick();
		dialog("书籍续借").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// A second renewal of the same book is refused with a 续借失败 dialog.
		assertEquals("《数据结构》已续借过一次，不能再续借", shadowOf(dialog("续借失败")).getMessage().toString());
	}

	@Test
	public void wrongPasswordOrNoLibraryShowsFailure() throws Exception {
		LibLoadInfo info = signIn("2012001001", "wrong");
		// A wrong password shows the error in the info line and leaves the list empty.
		assertEquals("读者证号或密码错误", info.infoView.getText().toString());
		assertEquals(0, info.adapter.getCount());

		// Port 1 on the loopback address gives a connection failure, so the info line shows the
		// unavailable message instead.
		AppConfig.libraryUrl = "http://127.0.0.1:1/cgi-bin/";
		assertEquals("很抱歉，长江大学图书馆连接不可用。", signIn("2012001001", "123456").infoView.getText().toString());
	}
}

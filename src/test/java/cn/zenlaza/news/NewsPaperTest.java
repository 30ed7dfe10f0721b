/*
 * Covers the campus newspaper screens: the current issue with four column tabs, the article view,
 * and the list of past issues. The current issue's columns are separate fragments filled once the
 * pager visits them. A tapped article opens with its link and title, and the menu leads to past
 * issues. Past issues page in nine at a time when the list is scrolled to its end, and a refresh
 * goes back to the first page without blocking. After a failed page, the next scroll asks for the
 * same page again, and a tapped issue reopens the current-issue screen on that issue.
 */
package cn.zenlaza.news;

import static cn.zenlaza.news.MobileMediaTest.laidOut;
import static cn.zenlaza.news.MobileMediaTest.pageList;
import static cn.zenlaza.news.MobileMediaTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ActivityChooserModel;
import android.widget.ListView;
import android.widget.ShareActionProvider;
import android.widget.TextView;

import cn.zenlaza.Wait;
import cn.zenlaza.widget.PullToRefreshListView;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewsPaperTest {

	/** The articles of one column tab, once its loader has filled it. */
	private static ListView column(NewsPaperNow now, int c) throws Exception {
		((android.support.v4.view.ViewPager) now.findViewById(R.id.pager_newspaper_show)).setCurrentItem(c);
		// pageList is looked up again on every poll, because the fragment and its list may not
		// exist during the first checks.
		Wait.until(() -> pageList(now, "cloumn_num", c, R.id.ListView_media) != null
				&& pageList(now, "cloumn_num", c, R.id.ListView_media).getCount() > 0);
		return pageList(now, "cloumn_num", c, R.id.ListView_media);
	}

	@Test
	public void currentIssueShowsFourColumnsOfArticlesAndMenuOpensPastIssues() throws Exception {
		NewsPaperNow now = Robolectric.buildActivity(NewsPaperNow.class).setup().get();
		assertEquals(4, now.getActionBar().getTabCount());
		assertEquals("副刊", now.getActionBar().getTabAt(3).getText());
		String[] first = { "学校召开2014年秋季学期工作会议", "石油工程学院举办国际学术研讨会", "秋季运动会开幕 三千名运动员参赛", "散文：东校区的银杏" };
		// Visits the columns from the last back to the first; first[c] is the title expected in
		// the top row of column c.
		for (int c = 3; c >= 0; c--) {
			assertEquals(first[c], text(column(now, c), 0, R.id.item_notice_title));
		}
		ListView news = column(now, 0);
		// This column's list has no pull header, so its three rows are all articles and row 0 is
		// the first article.
		assertEquals(3, news.getCount());
		assertEquals("2014-10-23", text(news, 0, R.id.item_notice_time));
		MobileMediaTest.tap(news, 1);
		Intent article = shadowOf(now).getNextStartedActivity();
		// The intent carries the article's link and title as extras, the same extras the next test
		// builds by hand for NewsPaperDetail.
		assertEquals("http://paper.campus.example/article.php?id=1451202", article.getStringExtra("link"));
		assertEquals("迎新工作圆满完成 8000余名新生报到", article.getStringExtra("title"));

		shadowOf(now).clickMenuItem(R.id.menu_newspaper_all);
		assertEquals(NewsPaperAll.class.getName(), shadowOf(now).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void articleShowsTitleTimeAndContentWithAbsoluteImagesAndShares() throws Exception {
		// Builds the intent with the extras a tapped article carries, so the detail screen can be
		// tested on its own.
		Intent intent = new Intent().putExtra("link", "http://paper.campus.example/article.php?id=1451201")
				.putExtra("title", "学校召开2014年秋季学期工作会议").putExtra("time", "2014-10-23");
		NewsPaperDetail detail = Robolectric.buildActivity(NewsPaperDetail.class, intent).setup().get();
		assertEquals("学校召开2014年秋季学期工作会议", ((TextView) detail.findViewById(R.id.txt_news_detail_title)).getText().toString());
		assertEquals("2014-10-23", ((TextView) detail.findViewById(R.id.txt_news_detail_time)).getText().toString());
		// The header view is hidden once the article content has loaded.
		Wait.until(() -> detail.headerView.getVisibility() == View.GONE);
		String html = shadowOf((WebView) detail.findViewById(R.id.web_news_detail_content)).getLastLoadDataWithBaseURL().data;
		// The HTML shown is the article's content block, beginning with its neirong div.
		assertTrue(html, html.startsWith("<div class=\"neirong\">") && html.contains("这是第512期第1版的稿件正文"));
		// Image sources in the content must appear as absolute URLs on the paper's host.
		assertTrue(html, html.contains("src=\"http://paper.campus.example/images/1451201.png\""));

		// the share button's provider holds the intent the menu set
		Intent share = ActivityChooserModel.get(detail, ShareActionProvider.DEFAULT_SHARE_HISTORY_FILE_NAME).getIntent();
		// The share text is the title, a bracketed tag, then a link keyed by the article's id.
		assertEquals("学校召开2014年秋季学期工作会议【校园通】http://online.campus.example/app/info_web.php?act=paper&id=1451201",
				share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void pastIssuesPageOnRefreshAndTheTappedIssueOpens() throws Exception {
		NewsPaperAll all = Robolectric.buildActivity(NewsPaperAll.class).setup().get();
		PullToRefreshListView list = (PullToRefreshListView) all.findViewById(R.id.list_newsPaper_all);
		Wait.until(() -> laidOut(list).getCount() == 10); // the pull header and nine issues
		assertEquals("第512期(总第1100期)", text(list, 1, R.id.item_notice_title));
		assertEquals("2014-10-23", text(list, 1, R.id.item_notice_time));
		MobileMediaTest.scrollToEnd(list);
		// 19 rows: the header plus two pages of nine issues.
		Wait.until(() -> list.getCount() == 19);
		MobileMediaTest.scrollToEnd(list);
		Wait.until(() -> all.loaded && list.getCount() == 21); // the last page holds two
		CountDownLatch gate = Wait.holdTasks();
		// Calls the refresh listener directly while background tasks are held on the gate.
		list.refreshListener.onRefresh();
		assertEquals(1, gate.getCount()); // the screen does not wait for the page
		gate.countDown();
		// A finished refresh leaves the header and the first page only, ten rows, and shows the
		// success toast.
		Wait.until(() -> list.getCount() == 10 && "更新成功".equals(ShadowToast.getTextOfLatestToast()));
		// a failed page lets the next scroll ask for it again
		String data = System.getProperty("stubs.data");
		System.setProperty("stubs.data", "/nonexistent");
		try {
			MobileMediaTest.scrollToEnd(list);
			// loaded marks that the failed request has finished before the data path is restored.
			Wait.until(() -> all.loaded);
		} finally {
			System.setProperty("stubs.data", data);
		}
		MobileMediaTest.scrollToEnd(list);
		// The retried scroll adds the second page again, giving 19 rows.
		Wait.until(() -> list.getCount() == 19);

		// Row 2 is the second issue, just below the header.
		MobileMediaTest.tap(list, 2);
		Intent issue = shadowOf(all).getNextStartedActivity();
		// The url extra names that issue, and NewsPaperNow built from this intent shows that issue
		// instead of the current one.
		assertEquals("http://paper.campus.example/index.php?qi=511", issue.getStringExtra("url"));
		NewsPaperNow now = Robolectric.buildActivity(NewsPaperNow.class, issue).setup().get();
		assertEquals("学校举行庆祝第三十个教师节大会", text(column(now, 0), 0, R.id.item_notice_title));
	}
}

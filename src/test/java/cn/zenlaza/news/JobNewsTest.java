/*
 * Checks the job news screen. Its three action bar tabs each hold a pull-to-refresh list filled
 * from the server. Scrolling to the end of a list loads the next page, and a refresh drops back to
 * the first page. A tapped notice opens JobNewsDetail with its link; that screen shows the title
 * and time at once and the body once it is fetched. The row helpers come from MobileMediaTest.
 */
package cn.zenlaza.news;

import static cn.zenlaza.news.MobileMediaTest.pageList;
import static cn.zenlaza.news.MobileMediaTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import cn.zenlaza.Wait;
import cn.zenlaza.widget.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JobNewsTest {

	@Test
	public void tabsListNoticesPageOnRefreshAndATapShowsTheNotice() throws Exception {
		JobNews jobs = Robolectric.buildActivity(JobNews.class).setup().get();
		assertEquals(3, jobs.getActionBar().getTabCount());
		// Tab pages are found by the int their fragment received under the key job_news_cloumn: 0
		// is the first tab, 1 the second.
		PullToRefreshListView list = (PullToRefreshListView) pageList(jobs, "job_news_cloumn", 0, R.id.listView);
		PullToRefreshListView talks = (PullToRefreshListView) pageList(jobs, "job_news_cloumn", 1, R.id.listView);
		Wait.until(() -> list.getCount() == 7 && talks.getCount() == 4); // the pull header and each page's notices
		// Row 0 is the pull header, so the first notice sits at row 1.
		assertEquals("关于做好2015届毕业生就业推荐工作的通知", text(list, 1, R.id.item_one_notice_title));
		assertEquals("招生就业处", text(list, 1, R.id.item_notice_department));
		assertEquals("2014-10-23", text(list, 1, R.id.item_one_notice_time));
		assertEquals("中国石油2015校园招聘宣讲会", text(talks, 1, R.id.item_one_notice_title));

		MobileMediaTest.scrollToEnd(list); // index_2.html
		// Nine rows after the second page: the header, six first-page notices and two more.
		Wait.until(() -> list.getCount() == 9);
		assertEquals("研究生就业指导讲座安排", text(list, 8, R.id.item_one_notice_title));
		// Calls the list's own refresh listener directly, the same call a finished pull gesture
		// makes.
		list.refreshListener.onRefresh();
		// A refresh replaces the paged rows with the first page alone, so the count returns to
		// seven.
		Wait.until(() -> list.getCount() == 7);
		MobileMediaTest.scrollToEnd(list); // index_2.html again
		// After a refresh, paging asks for the second page afresh, so the count reaches nine
		// again.
		Wait.until(() -> list.getCount() == 9);

		// Position 2 is the second notice, just below the header and the first notice.
		MobileMediaTest.tap(list, 2);
		Intent intent = shadowOf(jobs).getNextStartedActivity();
		assertEquals("http://jyxx.yangtzeu.edu.cn/news/zxzx/1301.html", intent.getStringExtra("link"));
		JobNewsDetail detail = Robolectric.buildActivity(JobNewsDetail.class, intent).setup().get();
		assertEquals("2015届毕业生生源信息核对的通知", ((TextView) detail.findViewById(R.id.txt_news_detail_title)).getText().toString());
		assertEquals("2014-10-22", ((TextView) detail.findViewById(R.id.txt_news_detail_time)).getText().toString());
		// The header view is hidden once the body has loaded, so the WebView content is read only
		// after that.
		Wait.until(() -> detail.headerView.getVisibility() == View.GONE);
		String html = shadowOf((WebView) detail.findViewById(R.id.web_news_detail_content)).getLastLoadDataWithBaseURL().data;
		assertTrue(html, html.contains("招生就业处（2014-10-22）：2015届毕业生生源信息核对的通知"));
	}
}

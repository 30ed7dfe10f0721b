/*
 * Tests the notice column of the home screen. Its first page of ten loads and is cached to a file,
 * bottom drags load further pages, refresh returns to the first page, and a tap opens the notice
 * in a web view. The fragment is found among the home screen's fragments by the end of its url.
 * The second test starts once to fill the cache, then changes the base address so requests cannot
 * reach the server. It then checks that every notice fragment still shows ten items, which can
 * only come from the cache.
 */
package cn.zenlaza.newslist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.AbsListView;

import cn.zenlaza.Wait;
import cn.zenlaza.jwc.JwcNewsDetail;
import cn.zenlaza.news.MainView;
import cn.zenlaza.news.R;
import cn.zenlaza.tools.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JwcNoticeTest {

	@Before
	public void setUp() {
		Wait.freshApp();
	}

	@Test
	public void noticeColumnListsPagesCachesThemAndOpensTheNoticeContents() throws Exception {
		MainView main = Robolectric.buildActivity(MainView.class).setup().get();
		JwcNewsFragment notices = null;
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			if (f instanceof JwcNewsFragment && ((JwcNewsFragment) f).url.endsWith("/listTzs.aspx")) {
				notices = (JwcNewsFragment) f;
			}
		}
		JwcNewsFragment f = notices;
		Wait.until(() -> f.itemAdapter.getCount() == 10 && MyApplication.networkType != 0);
		// Item 0 holds the notice title, and its date is kept as the value.
		assertEquals("关于期末考试安排的通知（1）", f.items.get(0).getTitle());
		assertEquals("2014-10-28", f.items.get(0).getValue());
		// A non-empty page file shows the first page was saved in app storage.
		assertTrue(main.getFileStreamPath("jwc_news_0.txt").length() > 0);

		// Laying the list out gives it child views, so the scroll listener can see its last row.
		f.listView.layout(0, 0, 480, 4000);
		// a drag at the bottom loads the next page once, and the shown list grows on the main thread
		AbsListView.OnScrollListener scroll = shadowOf(f.listView).getOnScrollListener();
		// A touch scroll followed by idle counts as a drag ending at the bottom, which moves page
		// to 2 at once.
		scroll.onScrollStateChanged(f.listView, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
		scroll.onScrollStateChanged(f.listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertEquals(2, f.page);
		// Sleeps until the fragment's handler holds message 2, without running the main looper.
		// The shown list must therefore still have ten items, because new items reach it only when
		// that message is handled.
		for (long end = System.currentTimeMillis() + 15000; !f.handler.hasMessages(2) && System.currentTimeMillis() < end;) {
			Thread.sleep(20);
		}
		assertEquals(10, f.items.size()); // the loader leaves the shown list alone
		// Page two adds two items, giving 12.
		Wait.until(() -> f.items.size() == 12);
		// Refresh resets the list to page one's ten. This time an idle state alone, after a new
		// layout, loads page two again.
		f.listView.refreshListener.onRefresh();
		Wait.until(() -> f.items.size() == 10);
		f.listView.layout(0, 0, 480, 4000);
		shadowOf(f.listView).getOnScrollListener().onScrollStateChanged(f.listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		Wait.until(() -> f.items.size() == 12); // page 2 again

		Wait.tap(f.listView, 1);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(JwcNewsDetail.class.getName(), intent.getComponent().getClassName());
		JwcNewsDetail detail = Robolectric.buildActivity(JwcNewsDetail.class, intent).setup().get();
		WebView web = (WebView) detail.findViewById(R.id.webview);
		// The detail screen loads HTML with a base URL. The page must contain the notice title and
		// an absolute link to its attachment.
		Wait.until(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
		assertTrue(html, html.contains("关于期末考试安排的通知（1）"));
		assertTrue(html, html.contains("href=\"http://jwc2.yangtzeu.edu.cn:8080/admin/files/2001.doc\""));
	}

	@Test
	public void secondStartReadsTheCachedPageWithoutTheServer() throws Exception {
		MainView first = Robolectric.buildActivity(MainView.class).setup().get();
		Wait.until(() -> first.getFileStreamPath("jwc_news_1.txt").length() > 0);
		String saved = cn.zenlaza.tools.AppConfig.baseUrl;
		// The base address is shared static state, so it is restored in finally whatever the waits
		// do.
		cn.zenlaza.tools.AppConfig.baseUrl = "http://jwc2.yangtzeu.edu.cn:9";
		try {
			MainView main = Robolectric.buildActivity(MainView.class).setup().get();
			for (Fragment f : main.getSupportFragmentManager().getFragments()) {
				if (f instanceof JwcNewsFragment) {
					Wait.until(() -> ((JwcNewsFragment) f).itemAdapter.getCount() == 10);
				}
			}
		} finally {
			cn.zenlaza.tools.AppConfig.baseUrl = saved;
		}
	}
}

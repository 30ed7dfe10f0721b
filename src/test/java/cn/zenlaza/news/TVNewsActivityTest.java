/*
 * Shows that the TV news list opens from its cache without waiting, pages on scroll, asks again
 * for a failed page, resets on refresh, and plays a row's video. A first screen fills the cache. A
 * second screen is then built while the latch from holdTasks is still held, which shows setup did
 * not wait for its list. Layout, tap and scroll go through the helpers of the mobile media tests.
 */
package cn.zenlaza.news;

import static cn.zenlaza.news.MobileMediaTest.laidOut;
import static cn.zenlaza.news.MobileMediaTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.zenlaza.Wait;
import cn.zenlaza.widget.PullToRefreshListView;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TVNewsActivityTest {

	@Test
	public void tvNewsReopenedFromTheCacheLoadsPagesOnRefreshesAndTapPlaysThatRowsVideo() throws Exception {
		Wait.freshApp();
		Robolectric.buildActivity(MainView.class).create(); // the home screen opens the database and its tables
		TVNewsActivity first = Robolectric.buildActivity(TVNewsActivity.class).setup().get();
		Wait.until(() -> first.idle); // the first ten are cached
		CountDownLatch gate = Wait.holdTasks();
		TVNewsActivity tv = Robolectric.buildActivity(TVNewsActivity.class).setup().get();
		// The latch is released only on the next line, so setup finished without it being counted
		// down.
		assertEquals(1, gate.getCount()); // the screen did not wait for its list
		gate.countDown();
		PullToRefreshListView list = (PullToRefreshListView) tv.findViewById(R.id.tv_news_list);
		Wait.until(() -> laidOut(list).getCount() == 11); // the pull header and ten news
		assertEquals("师生参加招聘双选会", text(list, 1, R.id.item_notice_title));
		assertEquals("新闻中心", text(list, 1, R.id.item_notice_dep));
		assertEquals("2014-10-28", text(list, 1, R.id.item_notice_time));

		// Position 2 is the second news row after the header. Its video link is opened with a view
		// intent and a video type.
		MobileMediaTest.tap(list, 2);
		Intent play = shadowOf(tv).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, play.getAction());
		assertEquals("http://vod.campus.example/out/news-collection/news1027.flv", play.getData().toString());
		assertEquals("video/*", play.getType());

		// a failed page lets the next scroll ask for it again
		String data = System.getProperty("stubs.data");
		// Pointing the data directory property at a path that does not exist makes the next page
		// request fail. The finally block restores it, so the later steps load normally.
		System.setProperty("stubs.data", "/nonexistent");
		try {
			MobileMediaTest.scrollToEnd(list);
			Wait.until(() -> tv.idle);
		} finally {
			System.setProperty("stubs.data", data);
		}
		MobileMediaTest.scrollToEnd(list);
		// 13 is two entries more than the first page's 11. Refresh drops back to 11 with a success
		// toast, and the next scroll brings the same two back.
		Wait.until(() -> list.getCount() == 13);
		list.refreshListener.onRefresh();
		Wait.until(() -> list.getCount() == 11 && "新闻更新成功".equals(ShadowToast.getTextOfLatestToast()));
		MobileMediaTest.scrollToEnd(list);
		Wait.until(() -> list.getCount() == 13);
	}
}

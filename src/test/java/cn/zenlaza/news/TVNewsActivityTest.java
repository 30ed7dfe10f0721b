package cn.zenlaza.news;

import static cn.zenlaza.news.MobileMediaTest.laidOut;
import static cn.zenlaza.news.MobileMediaTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.zenlaza.Wait;
import cn.zenlaza.widget.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TVNewsActivityTest {

	@Test
	public void tvNewsReopenedFromTheCacheLoadsPagesOnRefreshesAndTapPlaysThatRowsVideo() {
		Wait.freshApp();
		Robolectric.buildActivity(MainView.class).create(); // the home screen opens the database and its tables
		Robolectric.buildActivity(TVNewsActivity.class).setup(); // the first ten are cached
		TVNewsActivity tv = Robolectric.buildActivity(TVNewsActivity.class).setup().get();
		PullToRefreshListView list = (PullToRefreshListView) tv.findViewById(R.id.tv_news_list);
		assertEquals(11, laidOut(list).getCount()); // the pull header and ten news
		assertEquals("师生参加招聘双选会", text(list, 1, R.id.item_notice_title));
		assertEquals("新闻中心", text(list, 1, R.id.item_notice_dep));
		assertEquals("2014-10-28", text(list, 1, R.id.item_notice_time));

		MobileMediaTest.tap(list, 2);
		Intent play = shadowOf(tv).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, play.getAction());
		assertEquals("http://vod.campus.example/out/news-collection/news1027.flv", play.getData().toString());
		assertEquals("video/*", play.getType());

		MobileMediaTest.scrollToEnd(list);
		assertEquals(13, list.getCount());
		list.refreshListener.onRefresh();
		assertEquals(11, list.getCount());
		assertEquals("新闻更新成功", ShadowToast.getTextOfLatestToast());
		MobileMediaTest.scrollToEnd(list);
		assertEquals(13, list.getCount());
	}
}

/*
 * Robolectric tests drive the news columns of MainView. Each test starts the activity and finds a
 * CategoryNewsFragment by typeId. It then waits through Wait for background loads and checks the
 * tabs, the list rows, the SQLite cache, toasts and started activities. The tests read the
 * fragment's listView, adapter, footerView, offset and newsList fields directly, so those fields
 * must stay reachable from this package. Setting the system property stubs.data to a missing path
 * makes the next load fail, and the paging test relies on that.
 */
package cn.zenlaza.newslist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zenlaza.Wait;
import cn.zenlaza.news.MainView;
import cn.zenlaza.news.R;
import cn.zenlaza.tools.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewsColumnTest {

	@Before
	public void setUp() {
		Wait.freshApp();
	}

	/**
	 * Scans the activity's attached fragments and returns the first column with this typeId; a
	 * missing column fails the test with an AssertionError instead of returning null.
	 */
	static CategoryNewsFragment column(MainView main, int typeId) {
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			if (f instanceof CategoryNewsFragment && ((CategoryNewsFragment) f).typeId == typeId) {
				return (CategoryNewsFragment) f;
			}
		}
		throw new AssertionError("no column " + typeId);
	}

	/**
	 * Opens the app's database file directly to count one column's cached rows; if cache_tb does
	 * not exist yet, the query throws SQLiteException instead of returning 0.
	 */
	static int cachedRows(int typeId) {
		SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("news_db.db", 0, null);
		return (int) android.database.DatabaseUtils.queryNumEntries(db, "cache_tb", "typeId=?",
				new String[] { String.valueOf(typeId) });
	}

	@Test
	public void homeShowsColumnTabsWithServerNewsRefreshCachesTenAndScrollLoadsMore() throws Exception {
		MainView main = Robolectric.buildActivity(MainView.class).setup().get();
		ActionBar bar = main.getActionBar();
		String[] tabs = { "综合新闻", "长大要闻", "通知通告", "校园热点", "教务公告", "教务动态" };
		// Six tabs in exactly this order, so adding or reordering a column breaks this check.
		assertEquals(tabs.length, bar.getTabCount());
		for (int i = 0; i < tabs.length; i++) {
			assertEquals(tabs[i], bar.getTabAt(i).getText());
		}
		CategoryNewsFragment f = column(main, 3);
		Wait.until(() -> f.adapter.getCount() == 10);
		// Forcing a measure and a 4000-pixel-high layout makes the list build child views for rows
		// that arrived after setup, so getChildAt can reach them.
		f.listView.measure(0, 0);
		f.listView.layout(0, 0, 480, 4000);
		// Child 0 is the pull header, as the header tap further down shows, so child 1 is the
		// first news row.
		TextView title = (TextView) f.listView.getChildAt(1).findViewById(R.id.news_item_title);
		assertEquals("校领导出席读书月活动", title.getText().toString());
		assertEquals("综合新闻", ((TextView) f.listView.getChildAt(1).findViewById(R.id.news_item_column)).getText().toString());

		// Calls the refresh listener directly instead of simulating a pull gesture.
		f.listView.refreshListener.onRefresh();
		// Waits for both the success toast and exactly ten cached rows of column 3.
		Wait.until(() -> "新闻更新成功！".equals(ShadowToast.getTextOfLatestToast()) && cachedRows(3) == 10);

		f.listView.layout(0, 0, 480, 4000);
		// one gesture ends in two scroll states: one page loads
		shadowOf(f.listView).getOnScrollListener().onScrollStateChanged(f.listView, AbsListView.OnScrollListener.SCROLL_STATE_FLING);
		shadowOf(f.listView).getOnScrollListener().onScrollStateChanged(f.listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		// The single load takes the list from 10 to 12 rows, and offset must then read 10.
		Wait.until(() -> f.adapter.getCount() == 12);
		assertEquals(10, f.offset);

		// after a restart the rows come from the cache and open with their author; the pull header opens nothing
		MainView again = Robolectric.buildActivity(MainView.class).setup().get();
		CategoryNewsFragment cached = column(again, 3);
		// The restarted column shows the ten rows written to the cache by the refresh above.
		Wait.until(() -> cached.adapter.getCount() == 10);
		Wait.tap(cached.listView, 1);
		assertEquals("新闻中心", shadowOf(again).getNextStartedActivity().getStringExtra("author"));
		// getNextStartedActivity removes the intent it returns, so the row tap's intent is already
		// gone and null here means the header tap started nothing.
		Wait.tap(cached.listView, 0);
		assertNull(shadowOf(again).getNextStartedActivity());

		// a refresh starts the paging again; a failed more hides the footer, and the next brings the second page
		f.listView.refreshListener.onRefresh();
		Wait.until(() -> f.adapter.getCount() == 10);
		// The old value is put back in finally, so a failed wait does not leave later loads
		// pointing at the missing path.
		String data = System.getProperty("stubs.data");
		System.setProperty("stubs.data", "/nonexistent");
		try {
			f.listView.layout(0, 0, 480, 4000);
			shadowOf(f.listView).getOnScrollListener().onScrollStateChanged(f.listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
			Wait.until(() -> "新闻获取失败！".equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			System.setProperty("stubs.data", data);
		}
		// A failed load of more rows hides the footer instead of leaving it visible.
		assertEquals(View.GONE, f.footerView.getVisibility());
		f.listView.layout(0, 0, 480, 4000);
		// With the data path restored, one idle scroll again brings 12 rows and offset 10, so the
		// failed attempt did not move the paging on.
		shadowOf(f.listView).getOnScrollListener().onScrollStateChanged(f.listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		Wait.until(() -> f.adapter.getCount() == 12);
		assertEquals(10, f.offset);
	}

	@Test
	public void onWifiRowsShowTheirImagesInImageMode() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The wifi NetworkInfo is set both as the active network and under TYPE_WIFI before
		// MainView starts, so the first network check already sees wifi.
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		shadowOf(cm).setActiveNetworkInfo(wifi);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
		MainView main = Robolectric.buildActivity(MainView.class).setup().get();
		// showImages is set after startup, so the test waits for it rather than reading it once.
		Wait.until(() -> MyApplication.showImages);
		CategoryNewsFragment f = column(main, 2);
		Wait.until(() -> f.adapter.getCount() == 10);
		f.listView.measure(0, 0);
		f.listView.layout(0, 0, 480, 4000);
		ImageView image = (ImageView) f.listView.getChildAt(1).findViewById(R.id.news_item_image);
		assertEquals(View.VISIBLE, image.getVisibility());
		Wait.until(() -> image.getDrawable() != null);
		// Image mode does not force every image view visible: the second news row's view stays
		// GONE.
		assertEquals(View.GONE, f.listView.getChildAt(2).findViewById(R.id.news_item_image).getVisibility());
	}

	@Test
	public void offlineStartShowsCachedRowsAndTheCodesToastForColumnsWithoutCache() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// A null active network is how this test makes the device offline.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		SQLiteDatabase db = app.openOrCreateDatabase("news_db.db", 0, null);
		// The cache table is created by hand before the app starts. Only news_id, news_title and
		// typeId are filled, so every other column of the cached row is null when the app reads
		// it.
		db.execSQL("CREATE TABLE cache_tb (_id INTEGER PRIMARY KEY AUTOINCREMENT, news_id INTEGER, news_title TEXT, news_time TEXT, news_click TEXT, news_column TEXT, news_image TEXT, typeId INTEGER, news_author TEXT, news_date TEXT)");
		ContentValues row = new ContentValues();
		row.put("news_id", 7);
		row.put("news_title", "缓存里的新闻");
		row.put("typeId", 3);
		db.insert("cache_tb", null, row);
		db.close();

		MainView main = Robolectric.buildActivity(MainView.class).setup().get();
		CategoryNewsFragment cached = column(main, 3);
		Wait.until(() -> cached.adapter.getCount() == 1);
		assertEquals("缓存里的新闻", cached.newsList.get(0).getTitle());
		// showedToast searches every toast shown, not just the latest, because other columns may
		// show toasts after this one.
		Wait.until(() -> ShadowToast.showedToast("新闻更新失败！"));
		assertEquals(0, MyApplication.networkType);
		// Column 2 has no cached rows, so offline it stays empty.
		assertEquals(0, column(main, 2).adapter.getCount());

		column(main, 2).listView.refreshListener.onRefresh();
		// This is checked without any wait, so onRefresh must show the network warning
		// synchronously when offline.
		assertEquals("请检查您的网络状态！", ShadowToast.getTextOfLatestToast());
	}
}

/*
 * Drives the article screen end to end under Robolectric. Each test opens the home list, taps its
 * second row, follows the started intent into DetailActivity, and then checks what that screen
 * fetched and displayed. The first test checks the header fields, the body written into the
 * WebView, the reload button and the share intent. The second checks that collecting saves the
 * article, so the collection screen can reopen it with its saved body. Every test starts from a
 * fresh application state, so collections saved by another test cannot leak in.
 */
package cn.zenlaza.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zenlaza.Wait;
import cn.zenlaza.tools.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class ArticleTest {

	@Before
	public void setUp() {
		Wait.freshApp();
	}

	/**
	 * The body is shown through loadDataWithBaseURL rather than by loading a URL, so the HTML is
	 * read back from the last such call.
	 */
	private static String shownHtml(DetailActivity detail) {
		return shadowOf((WebView) detail.findViewById(R.id.detail_web_content)).getLastLoadDataWithBaseURL().data;
	}

	/** Taps the first news row of the home screen and opens the article it starts. */
	private static DetailActivity openFirstArticle() throws Exception {
		MainView main = Robolectric.buildActivity(MainView.class).setup().get();
		ListView list = (ListView) main.findViewById(R.id.ListView_news);
		// Waits until the list holds more than two rows and MyApplication.networkType is no longer
		// zero, so that position 1 exists when it is tapped.
		Wait.until(() -> list.getCount() > 2 && MyApplication.networkType != 0);
		Wait.tap(list, 1);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
	}

	@Test
	public void tappedRowOpensItsArticleWithBodyFromServerAndReloadButton() throws Exception {
		DetailActivity detail = openFirstArticle();
		assertEquals("校领导出席读书月活动", ((TextView) detail.findViewById(R.id.txt_detail_title)).getText().toString());
		assertEquals("2014-10-28", ((TextView) detail.findViewById(R.id.txt_detail_time)).getText().toString());
		assertEquals("新闻中心", ((TextView) detail.findViewById(R.id.txt_author)).getText().toString());
		// The reload button is hidden once the body has loaded, so its GONE state marks the end of
		// the first fetch.
		Wait.until(() -> detail.loadButton.getVisibility() == View.GONE);
		assertTrue(shownHtml(detail).contains("本报讯（新闻中心）校领导出席读书月活动"));

		// Clearing body lets the wait below see that the click really fetched again, instead of
		// seeing the value left by the first load.
		detail.body = null;
		detail.loadButton.performClick();
		Wait.until(() -> detail.body != null);
		assertTrue(shownHtml(detail).contains("校领导出席读书月活动"));
		// ActivityChooserModel is reached by reflection. The history file name is the one
		// ShareActionProvider uses by default, so this finds the model that holds the intent the
		// screen's share menu set: the title, a bracketed tag, then a link keyed by the article
		// id.
		Object chooser = ReflectionHelpers.callStaticMethod(Class.forName("android.widget.ActivityChooserModel"), "get",
				ClassParameter.from(Context.class, detail), ClassParameter.from(String.class, "share_history.xml"));
		Intent share = ReflectionHelpers.callInstanceMethod(chooser, "getIntent");
		assertEquals("校领导出席读书月活动【校园通】http://campus.example/app/info_web.html?id=1001",
				share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void collectSavesTheArticleAndMyCollectionOpensItWithItsSavedBody() throws Exception {
		DetailActivity detail = openFirstArticle();
		// Collecting stores the loaded body in the database, so the test waits until both exist
		// before using the menu.
		Wait.until(() -> detail.body != null && detail.database != null);
		shadowOf(detail).clickMenuItem(R.id.menu_collect);
		assertEquals("收藏成功！", ShadowToast.getTextOfLatestToast());
		// A second click on the same item toggles the article back out, and the fresh collection
		// screen below confirms that nothing was kept.
		shadowOf(detail).clickMenuItem(R.id.menu_collect);
		assertEquals("取消收藏！", ShadowToast.getTextOfLatestToast());
		assertEquals(0, Robolectric.buildActivity(MyCollection.class).setup().get().items.size());
		// A third click collects the article again, so the collection built next holds exactly one
		// row.
		shadowOf(detail).clickMenuItem(R.id.menu_collect);

		MyCollection collection = Robolectric.buildActivity(MyCollection.class).setup().get();
		ListView list = (ListView) collection.findViewById(R.id.collection_list);
		assertEquals(1, list.getCount());
		Wait.tap(list, 0);
		Intent intent = shadowOf(collection).getNextStartedActivity();
		assertEquals("校领导出席读书月活动", intent.getStringExtra("title"));
		DetailActivity saved = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
		Wait.until(() -> saved.loadButton.getVisibility() == View.GONE);
		// The reopened article must show exactly the body string the first screen held when it was
		// collected.
		assertEquals(detail.body, shownHtml(saved));
	}
}

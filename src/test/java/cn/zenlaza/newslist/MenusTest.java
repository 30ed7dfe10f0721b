/*
 * Tests the home screen's side menus and settings controls. The left menu list and right menu grid
 * each start their screens. The image mode cell recreates the activity and toggles the mode, and
 * exit goes home and kills the process. The text size bar saves a zoom that article pages use, and
 * the login label opens login or the user page. The helpers find a fragment by type, give a list a
 * fixed 480 by 4000 size so its cells exist, and tap a cell, returning the next started intent.
 */
package cn.zenlaza.newslist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.zenlaza.Wait;
import cn.zenlaza.news.DetailActivity;
import cn.zenlaza.news.MainView;
import cn.zenlaza.news.R;
import cn.zenlaza.tools.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {

	@Before
	public void setUp() {
		Wait.freshApp();
	}

	@SuppressWarnings("unchecked")
	static <T extends Fragment> T menu(MainView main, Class<T> type) {
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			if (type.isInstance(f)) {
				return (T) f;
			}
		}
		throw new AssertionError("no " + type);
	}

	static AbsListView layout(AbsListView list) {
		// Measuring with exact specs before layout creates child views for every cell that fits,
		// so getChildAt works on a list never drawn on screen.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 4000);
		return list;
	}

	/** Taps the laid-out cell at position and returns the activity it started. */
	static Intent tap(MainView main, AbsListView list, int position) {
		layout(list).performItemClick(list.getChildAt(position), position, position);
		// Returns null when the tap started nothing, which the image mode cell is checked for.
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void leftMenuOpensBbsLinkMediaToolsAndServices() {
		MainView main = Robolectric.buildActivity(MainView.class).setup().get();
		AbsListView list = menu(main, MenuFragment.class).getListView();
		assertEquals(4, list.getCount());
		// Row 0 opens the forum in a browser with a view intent. Rows 1 to 3 start app screens,
		// offset by one in the array.
		Intent bbs = tap(main, list, 0);
		assertEquals(Intent.ACTION_VIEW, bbs.getAction());
		assertEquals("wsq.discuz.qq.com", bbs.getData().getHost());
		String[] screens = { "MobileMedia", "ToolsActivity", "ServerActivity" };
		for (int i = 0; i < 3; i++) {
			assertEquals("cn.zenlaza.news." + screens[i], tap(main, list, i + 1).getComponent().getClassName());
		}
	}

	@Test
	public void rightMenuGridOpensScreensTogglesImageModeAndExits() throws Exception {
		ActivityController<MainView> controller = Robolectric.buildActivity(MainView.class).setup();
		Wait.until(() -> MyApplication.networkType != 0);
		MainView main = controller.get();
		AbsListView grid = menu(main, RightMenuFragment.class).gridView;
		// Cells 3 and 4 start no screen: 3 toggles image mode and 4 exits, so both stay null here
		// and are tested below.
		String[] screens = { "MyCollection", "PushMessage", "Feedback", null, null, "MenuSetActivity" };
		for (int i : new int[] { 0, 1, 2, 5 }) {
			assertEquals("cn.zenlaza.news." + screens[i], tap(main, grid, i).getComponent().getClassName());
		}

		// The mode tap starts nothing and sets showImages true. The activity is recreated when the
		// looper idles, so the controller then holds a new instance.
		assertEquals(null, tap(main, grid, 3));
		assertTrue(MyApplication.showImages);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		MainView recreated = controller.get();
		assertNotSame(main, recreated);
		RightMenuFragment right = menu(recreated, RightMenuFragment.class);
		// While images are shown the recreated grid labels cell 3 with the no-image text. Tapping
		// it turns images off and switches the stored label to the image-mode text.
		assertEquals("无图模式", ((TextView) layout(right.gridView).getChildAt(3).findViewById(R.id.item_grid_title)).getText().toString());
		tap(recreated, right.gridView, 3);
		assertEquals(false, MyApplication.showImages);
		assertEquals("有图模式", right.labels[3]);

		// Exit sends a home-category intent and kills the current process, which is checked
		// through the process shadow.
		Intent home = tap(recreated, right.gridView, 4);
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void textSizeBarIsSavedAndUsedByArticleWebView() throws Exception {
		MainView main = Robolectric.buildActivity(MainView.class).setup().get();
		((SeekBar) main.findViewById(R.id.textSize)).setProgress(20);
		assertEquals(100, MyApplication.textZoom);
		assertEquals(100, RuntimeEnvironment.getApplication().getSharedPreferences("share", 0).getInt("content_text_size", 0));
		// Only create runs, yet the web view already carries the saved zoom; the page content
		// arrives later, so it is waited for.
		DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, new Intent().putExtra("id", 1)).create().get();
		WebView web = (WebView) detail.findViewById(R.id.detail_web_content);
		assertEquals(100, web.getSettings().getTextZoom());
		Wait.until(() -> shadowOf(web).getLastLoadDataWithBaseURL().data.length() > 0);
	}

	@Test
	public void loginLabelOpensLoginForResultOrUserPageWhenSignedIn() {
		MainView main = Robolectric.buildActivity(MainView.class).setup().get();
		TextView label = (TextView) main.findViewById(R.id.username);
		assertEquals("登录", label.getText().toString());
		// With no stored username the label opens login for a result with request code 1.
		label.performClick();
		ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
		assertEquals("cn.zenlaza.cyan.LoginActivity", login.intent.getComponent().getClassName());
		assertEquals(1, login.requestCode);

		// A username stored before a new home screen is built makes the label show it. Tapping the
		// label then starts the user page and finishes home.
		RuntimeEnvironment.getApplication().getSharedPreferences("share", 0).edit().putString("username", "张三").commit();
		MainView signedIn = Robolectric.buildActivity(MainView.class).setup().get();
		TextView name = (TextView) signedIn.findViewById(R.id.username);
		assertEquals("张三", name.getText().toString());
		name.performClick();
		assertEquals("cn.zenlaza.news.UserActivity", shadowOf(signedIn).getNextStartedActivity().getComponent().getClassName());
		assertTrue(signedIn.isFinishing());
	}
}

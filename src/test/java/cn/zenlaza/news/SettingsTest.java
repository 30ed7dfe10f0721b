package cn.zenlaza.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.zenlaza.Wait;
import cn.zenlaza.tools.AppUtils;
import cn.zenlaza.tools.MyApplication;

import com.sohu.cyan.android.sdk.api.CallBack;
import com.sohu.cyan.android.sdk.api.CyanSdk;
import com.sohu.cyan.android.sdk.entity.AccountInfo;
import com.sohu.cyan.android.sdk.exception.CyanException;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {

	@Before
	public void setUp() {
		Wait.freshApp();
	}

	private static MenuSetActivity tapSetting(int row) {
		MenuSetActivity set = Robolectric.buildActivity(MenuSetActivity.class).setup().get();
		// Taps by position through the shared helper and returns the screen, so the caller can
		// read the intent it started.
		Wait.tap((ListView) set.findViewById(R.id.menu_set_list), row);
		return set;
	}

	private static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void settingsRowsOpenUserCollectionPushFeedbackAndAbout() {
		ListView list = (ListView) Robolectric.buildActivity(MenuSetActivity.class).setup().get().findViewById(R.id.menu_set_list);
		assertEquals(6, list.getCount());
		// Row 3 has no screen because it runs the version check, which has its own tests. The null
		// keeps the array indexed by row.
		String[] screens = { "UserActivity", "MyCollection", "PushFont", null, "Feedback", "AboutAppActivity" };
		for (int row : new int[] { 0, 1, 2, 4, 5 }) {
			MenuSetActivity set = tapSetting(row);
			assertEquals("cn.zenlaza.news." + screens[row], shadowOf(set).getNextStartedActivity().getComponent().getClassName());
		}
	}

	/** The home screen's action bar item opens the subscription. */
	private static Subscrible subscribeFrom(MainView home) {
		// The menu is inflated into a test menu only to check the subscribe item's title; the
		// click itself goes through the activity shadow.
		RoboMenu bar = new RoboMenu(home);
		home.onCreateOptionsMenu(bar);
		assertEquals("栏目订阅", bar.findItem(R.id.menu_subscribe).getTitle());
		shadowOf(home).clickMenuItem(R.id.menu_subscribe);
		// The subscribe screen is built from the intent home started, so it gets whatever extras
		// home put there.
		return Robolectric.buildActivity(Subscrible.class, shadowOf(home).getNextStartedActivity()).setup().get();
	}

	/** The first news row on the home screen's page of column typeId, once its loader has filled it. */
	private static String firstRow(MainView home, int typeId) throws Exception {
		// The page list is looked up through the mobile media test helpers. Position 0 is not a
		// news row, so a count above one means at least one news row has loaded and position 1 is
		// the first of them.
		Wait.until(() -> MobileMediaTest.pageList(home, "num", typeId, R.id.ListView_news) != null
				&& MobileMediaTest.pageList(home, "num", typeId, R.id.ListView_news).getCount() > 1);
		return MobileMediaTest.text(MobileMediaTest.pageList(home, "num", typeId, R.id.ListView_news), 1, R.id.news_item_title);
	}

	@Test
	public void subscriptionOpensFromHomeSavesCheckedColumnsAndTheNewTabsShowTheirOwnNews() throws Exception {
		ActivityController<MainView> home = Robolectric.buildActivity(MainView.class).setup();
		Subscrible sub = subscribeFrom(home.get());
		// Checking two more boxes and saving stores six columns. The new ones follow the existing
		// four in click order: the first clicked is kept under key 4 (id 34) and the second under
		// key 5 (id 41).
		sub.findViewById(R.id.c34).performClick();
		sub.findViewById(R.id.c41).performClick();
		sub.findViewById(R.id.sub_button).performClick();
		assertEquals("将显示所选新闻栏目。", ShadowToast.getTextOfLatestToast());
		SharedPreferences prefs = sub.getSharedPreferences("sp_cloumn_item", 0);
		assertEquals(6, prefs.getInt("cloumn_num", 0));
		assertEquals(41, prefs.getInt("5", 0));
		assertEquals(Integer.valueOf(34), MyApplication.columnTypes.get("4"));
		// Saving closes the subscribe screen.
		assertTrue(sub.isFinishing());

		// Idling lets home rebuild its tabs from the saved selection; the two added columns then
		// sit at tab positions 4 and 5.
		shadowOf(Looper.getMainLooper()).idle();
		ActionBar bar = home.get().getActionBar();
		assertEquals(8, bar.getTabCount());
		assertEquals("长大人物", bar.getTabAt(4).getText());
		assertEquals("长大之声", bar.getTabAt(5).getText());

		// Reopening must show the saved boxes checked. Two more boxes are then toggled and saved,
		// and the rebuilt tabs show the changed columns at positions 5 and 6.
		Subscrible again = subscribeFrom(home.get());
		assertTrue(((CheckBox) again.findViewById(R.id.c41)).isChecked());
		assertEquals(false, ((CheckBox) again.findViewById(R.id.c35)).isChecked());
		again.findViewById(R.id.c35).performClick();
		again.findViewById(R.id.c8).performClick();
		again.findViewById(R.id.sub_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("学者论坛", home.get().getActionBar().getTabAt(5).getText());
		assertEquals("高教视野", home.get().getActionBar().getTabAt(6).getText());
		// Each column's page loads its own news, so each column id gives a different first title.
		assertEquals("校友返校参加毕业典礼", firstRow(home.get(), 35));
		assertEquals("后勤处完成安全教育周", firstRow(home.get(), 8));
		assertEquals("实验室获批社团文化节", firstRow(home.get(), 34));
	}

	@Test
	public void newerVersionShowsUpdateDialogAndUpdateNowDownloadsApkAndStartsInstaller() throws Exception {
		// The download writes the apk to external storage, which must report mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		MenuSetActivity set = tapSetting(3);
		// The version check answers later, so the test waits for the dialog instead of reading it
		// right after the tap.
		Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("发现新版本", shadowOf(dialog).getTitle().toString());
		assertTrue(((TextView) dialog.findViewById(R.id.uptext)).getText().toString().contains("新增教务通知栏目"));

		// Confirming replaces the prompt with a progress dialog. Its bar is fetched from that
		// newer dialog before the download finishes, so the same bar can be checked at the end.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ProgressBar bar = (ProgressBar) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.progress);
		// The installer intent marks the end of the download. Its file must have the served apk's
		// byte length, and the bar must have passed 90.
		Wait.until(() -> shadowOf(set).peekNextStartedActivity() != null);
		Intent install = shadowOf(set).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		File apk = new File(install.getData().getPath());
		assertEquals("news-2.0.apk", apk.getName());
		assertEquals(new File("stubs/server/data/home-news.apk").length(), apk.length());
		assertTrue(bar.getProgress() > 90);
	}

	@Test
	public void sameVersionSaysItIsCurrentAndShowsNoDialog() throws Exception {
		// Setting the installed version code to 2 makes the check report the app as current, with
		// a toast only.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo("cn.zenlaza.news").versionCode = 2;
		tapSetting(3);
		assertEquals("您已更新到最高版本", ShadowToast.getTextOfLatestToast());
		// The serial executor runs its tasks one after another, so this flag is set only after the
		// tasks queued before it have finished. Only then is the absence of a dialog checked.
		boolean[] checked = { false };
		AsyncTask.SERIAL_EXECUTOR.execute(() -> checked[0] = true);
		Wait.until(() -> checked[0]);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void aboutTitleOpensCopyrightAndLogoShowsTheSite() {
		AboutAppActivity about = Robolectric.buildActivity(AboutAppActivity.class).setup().get();
		about.findViewById(R.id.title_CopyRight).performClick();
		CopyRight copyRight = Robolectric.buildActivity(CopyRight.class, shadowOf(about).getNextStartedActivity()).setup().get();
		ViewGroup content = (ViewGroup) copyRight.findViewById(android.R.id.content);
		assertTrue(((TextView) content.getChildAt(0)).getText().toString().contains("版权"));

		about.findViewById(R.id.icon_hut).performClick();
		// Tapping the logo puts a web view first in the about screen's content, and that view
		// loads the site.
		WebView site = (WebView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("http://portal.example", shadowOf(site).getLastLoadedUrl());
	}

	@Test
	public void sharedToolsUseTheGivenToastAndDefault() {
		AppUtils.showToastResource(RuntimeEnvironment.getApplication(), R.string.net_error);
		assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
		// A non-numeric or null string yields the given default; digits parse normally.
		assertEquals(5, AppUtils.parseIntOrDefault("五", 5));
		assertEquals(-1, AppUtils.parseIntOrDefault(null, -1));
		assertEquals(12, AppUtils.parseIntOrDefault("12", -1));
	}

	@Test
	public void userPageGreetsAndLogsOutThenOpensLogin() {
		// The signed-in state is kept in three places: the app's token, the stored username and
		// the comment SDK's account. Logout must clear all three.
		MyApplication.authToken = "张三";
		RuntimeEnvironment.getApplication().getSharedPreferences("share", 0).edit().putString("username", "张三").commit();
		CyanSdk cyan = CyanSdk.getInstance(RuntimeEnvironment.getApplication());
		AccountInfo account = new AccountInfo();
		account.isv_refer_id = account.nickname = "张三";
		cyan.setAccountInfo(account, new CallBack() {
			public void success() {
			}

			public void error(CyanException e) {
			}
		});
		UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().get();
		assertEquals("张三", text(user, R.id.greeting_user));
		assertEquals("注销", text(user, R.id.log_button));

		user.findViewById(R.id.log_button).performClick();
		assertEquals("", MyApplication.authToken);
		assertNull(cyan.getAccessToken());
		assertEquals("", user.getSharedPreferences("share", 0).getString("username", null));
		assertEquals("登录", text(user, R.id.log_button));
		assertEquals("", text(user, R.id.greeting_user));

		// After logout the button shows its login label, so this second tap starts the login
		// screen.
		user.findViewById(R.id.log_button).performClick();
		assertEquals("cn.zenlaza.cyan.LoginActivity", shadowOf(user).getNextStartedActivity().getComponent().getClassName());
	}

	private static ZoomImg zoom(String url) throws Exception {
		ZoomImg zoom = Robolectric.buildActivity(ZoomImg.class, new Intent().putExtra("url", url)).setup().get();
		// Loading counts as done when the loading dialog closes, whether or not the image was
		// found.
		Wait.until(() -> !zoom.loadingDialog.isShowing());
		return zoom;
	}

	@Test
	public void zoomShowsImageAtPageHeightZoomOutHalvesSaveWritesFileCloseFinishes() throws Exception {
		// With a screen height of 480 the shown image is scaled to 480 high, while the source
		// bitmap keeps its own width of 640. Zooming out then halves the height to 240.
		MyApplication.screenHeight = 480;
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ZoomImg zoom = zoom("/uploads/photo1.png");
		ImageView shown = (ImageView) zoom.findViewById(R.id.mainshow);
		assertEquals(480, ((BitmapDrawable) shown.getDrawable()).getBitmap().getHeight());
		assertEquals(640, zoom.bitmap.getWidth());

		zoom.findViewById(R.id.zoom_out).performClick();
		assertEquals(240, ((BitmapDrawable) shown.getDrawable()).getBitmap().getHeight());

		// Saving writes one file under the image folder on external storage and toasts that
		// folder.
		zoom.findViewById(R.id.zoom_save).performClick();
		Wait.until(() -> "保存在：/yuinfo/image".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, new File(Environment.getExternalStorageDirectory(), "yuinfo/image").list().length);

		// This control ends the viewer: the screen is finishing afterwards.
		zoom.findViewById(R.id.zoom_in).performClick();
		assertTrue(zoom.isFinishing());
	}

	@Test
	public void missingImageShowsNothingAndSaveToastsNoCardOrFailure() throws Exception {
		// A missing image leaves bitmap null. Before storage is mounted, saving reports no card;
		// once it is mounted, saving reports failure.
		ZoomImg zoom = zoom("/uploads/none.png");
		assertNull(zoom.bitmap);
		zoom.findViewById(R.id.zoom_save).performClick();
		Wait.until(() -> "sd卡不存在".equals(ShadowToast.getTextOfLatestToast()));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		zoom.findViewById(R.id.zoom_save).performClick();
		Wait.until(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
	}
}

/*
 * Main activity that opens the shared SQLite database and creates its three tables, then restores
 * the subscribed column type ids, text size and login name into MyApplication statics. It builds
 * one CategoryNewsFragment per subscribed column plus two JwcNewsFragment pages in a ViewPager,
 * with matching action-bar tabs. Selecting a tab moves the pager, and NewsPageChangeListener moves
 * the tab back when the page is swiped, so tab index and page index must stay equal. The two menu
 * fragments sit in a DrawerLayout wrapped by SlidingActivityHelper, which also needs the
 * onPostCreate and onSaveInstanceState forwards.
 */
package cn.zenlaza.news;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;

import cn.zenlaza.adapter.TabPagerAdapter;
import cn.zenlaza.asynctask.AsyncTask_InstallCount;
import cn.zenlaza.asynctask.AsyncTask_IsNetWork;
import cn.zenlaza.newslist.JwcNewsFragment;
import cn.zenlaza.newslist.MenuFragment;
import cn.zenlaza.newslist.RightMenuFragment;
import cn.zenlaza.newslist.CategoryNewsFragment;
import cn.zenlaza.tools.AppConfig;
import cn.zenlaza.tools.MyApplication;

import com.jeremyfeinstein.slidingmenu.lib.app.SlidingActivityHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 主界面：订阅的新闻栏目和两个教务栏目的标签页，左右两个侧划菜单。
 */
public class MainView extends FragmentActivity implements ActionBar.TabListener {
	ActionBar actionBar;
	ViewPager viewPager;
	SlidingActivityHelper slidingMenu;
	private ArrayList<Fragment> fragments;
	private ArrayList<String> titles;
	private TabPagerAdapter pagerAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Recorded before anything else, so the static already points at this activity for the
		// rest of setup.
		MyApplication.currentActivity = this;
		// The handle is shared through MyApplication and CategoryNewsFragment.loadCache closes it,
		// so it is reopened here when it is missing or closed.
		if (MyApplication.database == null || !MyApplication.database.isOpen()) {
			MyApplication.database = openOrCreateDatabase("news_db.db", MODE_PRIVATE, null);
		}
		// IF NOT EXISTS makes these statements harmless on every launch. Readers fetch columns by
		// position, so column order matters: in cache_tb, 1 is news_id, 7 is typeId and 9 is
		// news_date.
		MyApplication.database.execSQL("CREATE TABLE IF NOT EXISTS cache_tb (_id INTEGER PRIMARY KEY AUTOINCREMENT, news_id INTEGER, news_title TEXT, news_time TEXT, news_click TEXT, news_column TEXT, news_image TEXT, typeId INTEGER, news_author TEXT, news_date TEXT)");
		// MyCollection reads this table by position: 7 is news_body and 8 is news_writer.
		MyApplication.database.execSQL("CREATE TABLE IF NOT EXISTS collect_tb (_id INTEGER PRIMARY KEY AUTOINCREMENT, news_id INTEGER, news_title TEXT, news_time TEXT, news_click TEXT, news_column TEXT, news_image TEXT, news_body TEXT, news_writer TEXT)");
		MyApplication.database.execSQL("CREATE TABLE IF NOT EXISTS pushMsg_tb (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, time TEXT, type TEXT, content TEXT)");

		// 订阅的栏目，前四个为固定栏目
		SharedPreferences columns = getSharedPreferences("sp_cloumn_item", MODE_PRIVATE);
		// Defaults to 4 when nothing has been saved, which matches the four fixed columns.
		int count = columns.getInt("cloumn_num", 4);
		// Built once per process; a recreated activity reuses the existing map.
		if (MyApplication.columnTypes == null) {
			int[] fixed = { 3, 2, 1, 32 };
			MyApplication.columnTypes = new HashMap<String, Integer>();
			for (int i = 0; i < count; i++) {
				// Keys are the string indices "0" to count-1. A saved type id wins; otherwise
				// position 0-3 takes its fixed id and any later position takes 0. Example: count 5
				// with nothing saved gives 0→3, 1→2, 2→1, 3→32, 4→0.
				MyApplication.columnTypes.put(String.valueOf(i),
						columns.getInt(String.valueOf(i), i < fixed.length ? fixed[i] : 0));
			}
		}
		SharedPreferences share = getSharedPreferences("share", MODE_PRIVATE);
		// The current static value is the default, so an unsaved size keeps whatever MyApplication
		// already holds.
		MyApplication.textZoom = share.getInt("content_text_size", MyApplication.textZoom);
		String username = share.getString("username", "");
		// An empty saved name leaves authToken unchanged.
		if (username.length() > 0) {
			MyApplication.authToken = username;
		}
		MyApplication.screenHeight = getResources().getDisplayMetrics().heightPixels;
		// 重建（如切换图片模式）时保留已检测的网络状态和所选模式
		if (savedInstanceState == null || MyApplication.networkType == 0) {
			// Starts only on a fresh start, or when networkType is still 0.
			new AsyncTask_IsNetWork(this).execute();
		}
		// Runs on every creation, recreations included.
		new AsyncTask_InstallCount(this).execute();

		setContentView(R.layout.activity_main);
		actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		// Tab navigation mode must be set before the addTab calls below.
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		actionBar.show();
		viewPager = (ViewPager) findViewById(R.id.main_pager);
		fragments = new ArrayList<Fragment>();
		titles = new ArrayList<String>();
		SparseArray<String> categories = AppConfig.buildCategories();
		for (int i = 0; i < count; i++) {
			// Unboxes the mapped type id. The title comes from AppConfig.buildCategories under the
			// same id, so an id missing there gives a null title.
			int typeId = MyApplication.columnTypes.get(String.valueOf(i));
			fragments.add(CategoryNewsFragment.newInstance(typeId));
			titles.add(categories.get(typeId));
		}
		// The two JwcNewsFragment pages always follow the subscribed columns; with count 4 they
		// are pages 4 and 5.
		fragments.add(JwcNewsFragment.newInstance(0));
		fragments.add(JwcNewsFragment.newInstance(1));
		titles.add("教务公告");
		titles.add("教务动态");
		pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
		viewPager.setAdapter(pagerAdapter);
		// Keeps every page alive, so switching tabs does not recreate fragments and start their
		// loaders again.
		viewPager.setOffscreenPageLimit(fragments.size());
		viewPager.setOnPageChangeListener(new NewsPageChangeListener(this));
		// Tabs are added in page order from the adapter's titles, which keeps tab position equal
		// to page position for onTabSelected and NewsPageChangeListener.
		for (int i = 0; i < pagerAdapter.getCount(); i++) {
			actionBar.addTab(actionBar.newTab().setText(pagerAdapter.getPageTitle(i)).setTabListener(this));
		}

		// Fills the two drawer containers; replace swaps out any fragment already in a container
		// instead of stacking a second one.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.menu_left, new MenuFragment())
				.replace(R.id.menu_right, new RightMenuFragment())
				.commit();
		// Created after setContentView so the drawer view exists; onPostCreate,
		// onSaveInstanceState and onMenuItemSelected all use this field.
		slidingMenu = new SlidingActivityHelper((DrawerLayout) findViewById(R.id.main_drawer));
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		slidingMenu.onPostCreate(savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		slidingMenu.onSaveInstanceState(outState);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// The home button opens the sliding menu instead of navigating up.
			slidingMenu.menu.showMenu(true);
		} else if (item.getItemId() == R.id.menu_subscribe) {
			startActivity(new Intent(this, Subscrible.class));
		}
		// Returns true for every item, so ids that are not handled are also reported as consumed.
		return true;
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		viewPager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}
}

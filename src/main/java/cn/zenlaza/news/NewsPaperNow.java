/*
 * Hosts the newspaper front page as four swipeable sections, each a NewsPaperFragment built with
 * its section index and a shared source url. The pager adapter supplies the tab titles, and
 * selecting a tab moves the pager to the same position. Page swipes go to
 * NewsPaperNowPageListener. The menu opens the full list in NewsPaperAll, and home goes up to
 * MobileMedia.
 */
package cn.zenlaza.news;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import cn.zenlaza.adapter.TabPagerAdapter;
import cn.zenlaza.newslist.NewsPaperFragment;

import java.util.ArrayList;

/**
 * 新闻纸首页，装载Fragment的容器。
 */
public class NewsPaperNow extends FragmentActivity implements
		ActionBar.TabListener {
	/**
	 * Default source address for every tab; a url extra in the launching intent replaces it.
	 */
	private String url = "http://paper.campus.example/index.php";
	private ArrayList<String> titles;
	private ArrayList<Fragment> fragments;
	ActionBar actionBar;
	private TabPagerAdapter adapter;
	private ViewPager viewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newspaper_now);

		Intent intent = getIntent();
		if (intent.getStringExtra("url") != null) {
			url = intent.getStringExtra("url");
		}

		// 实例化
		actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		actionBar.show();

		viewPager = (ViewPager) super.findViewById(R.id.pager_newspaper_show);
		titles = new ArrayList<String>();
		fragments = new ArrayList<Fragment>();

		// Title order sets tab order: titles 0 to 3 here line up with the index passed to
		// NewsPaperFragment.newInstance below.
		titles.add("要闻");
		titles.add("综合新闻");
		titles.add("校园生活");
		titles.add("副刊");
		// Four fragments, one per title, each given its section index and the shared url.
		for (int i = 0; i < 4; i++) {
			fragments.add(NewsPaperFragment.newInstance(i, url));
		}
		adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments,
				titles);
		viewPager.setAdapter(adapter);

		// Tabs are built from the adapter, so their count and titles follow the pager's pages.
		for (int i = 0; i < adapter.getCount(); i++) {
			actionBar.addTab(actionBar.newTab().setText(adapter.getPageTitle(i))
					.setTabListener(this));
		}

		// NewsPaperNowPageListener receives this activity and is told of every page change.
		viewPager.setOnPageChangeListener(new NewsPaperNowPageListener(this));
	}

	// 创建菜单
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.newspaper_main, menu);
		return true;
	}

	// 菜单选择
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_newspaper_all:
			// Opens the full list; CLEAR_TOP returns to an existing NewsPaperAll instead of
			// stacking another one.
			Intent intent = new Intent(this, NewsPaperAll.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			break;
		case android.R.id.home:
			// Home goes up to MobileMedia and clears the activities above it.
			Intent intent2 = new Intent(NewsPaperNow.this, MobileMedia.class);
			intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent2);
			break;
		}
		return true;
	}

	/**
	 * Reselecting the current tab does nothing.
	 */
	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		// Tab position equals pager position because the tabs were added in adapter order.
		viewPager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

}

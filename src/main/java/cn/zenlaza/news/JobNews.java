/*
 * Three-tab news screen: a ViewPager holds three NewsListFragment pages created with indices 0, 1
 * and 2, and the action bar shows one tab per page. Choosing a tab moves the pager through
 * onTabSelected. Page swipes go to NewsPageChangeListener, which gets this activity and its
 * package-visible actionBar.
 */
package cn.zenlaza.news;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;

import java.util.ArrayList;

import cn.zenlaza.adapter.FragmentTabAdapter;
import cn.zenlaza.newslist.NewsListFragment;

public class JobNews extends FragmentActivity implements ActionBar.TabListener {
	ActionBar actionBar;
	private ViewPager viewPager;
	private ArrayList<Fragment> fragments;
	private ArrayList<String> titles;
	private FragmentTabAdapter pagerAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_job_news);
		actionBar = this.getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		actionBar.show();
		viewPager = (ViewPager) super.findViewById(R.id.pager_news_list);
		fragments = new ArrayList<Fragment>();
		titles = new ArrayList<String>();
		// Fragments and titles are added in the same order and passed to the adapter as parallel
		// lists, so index i in one matches index i in the other.
		fragments.add(NewsListFragment.newInstance(0));
		fragments.add(NewsListFragment.newInstance(1));
		fragments.add(NewsListFragment.newInstance(2));
		titles.add("资讯通知");
		titles.add("宣讲招聘");
		titles.add("招聘信息");
		pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(),
				fragments, titles);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new NewsPageChangeListener(this));

		// The tab count and labels come from the adapter, so tab i and page i share position i,
		// which onTabSelected relies on.
		for (int i = 0; i < pagerAdapter.getCount(); i++) {
			actionBar.addTab(actionBar.newTab()
					.setText(pagerAdapter.getPageTitle(i)).setTabListener(this));
		}
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {

		// Home is handled here in onMenuItemSelected, and true is returned for every item.
		switch (item.getItemId()) {

		case android.R.id.home:
			finish();
			break;
		}
		return true;
	}

	/**
	 * Reselecting a tab needs no action, because the pager already shows that page.
	 */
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

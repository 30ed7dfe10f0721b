/*
 * Feeds a view pager from two parallel lists: fragments give the pages and titles give the tab
 * labels. Both lists must have the same length and order.
 */
package cn.zenlaza.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 标签页适配器：页数与传入的页面个数相同。
 */
public final class TabPagerAdapter extends FragmentPagerAdapter {
	private ArrayList<Fragment> fragments;
	private ArrayList<String> titles;

	public TabPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
		super(fm);
		this.fragments = fragments;
		this.titles = titles;
	}

	@Override
	public Fragment getItem(int i) {
		return fragments.get(i);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public CharSequence getPageTitle(int i) {
		// Index i must also exist in titles; a shorter title list throws here.
		return titles.get(i);
	}

	/** 页面按栏目标题区分：订阅改变后重建时，恢复的页面回到各自的栏目 */
	@Override
	public long getItemId(int i) {
		// Two pages with the same title would share an id.
		return titles.get(i).hashCode();
	}
}

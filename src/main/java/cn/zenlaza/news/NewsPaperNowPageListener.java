/*
 * Keeps the action bar's selected navigation item equal to the ViewPager page, so selecting page n
 * selects item n. Scroll progress and scroll-state changes are ignored.
 */
package cn.zenlaza.news;

import android.support.v4.view.ViewPager;

final class NewsPaperNowPageListener implements ViewPager.OnPageChangeListener {
	private NewsPaperNow newsPaperNow;

	NewsPaperNowPageListener(NewsPaperNow newsPaperNow) {
		this.newsPaperNow = newsPaperNow;
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	@Override
	public final void onPageSelected(int position) {
		newsPaperNow.actionBar.setSelectedNavigationItem(position);
	}
}

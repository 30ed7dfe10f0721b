/*
 * Swipe listener whose only effect is selecting the action-bar tab at the new page index; it
 * assumes the activity added its tabs in page order.
 */
package cn.zenlaza.news;

import android.app.Activity;
import android.support.v4.view.ViewPager;

/**
 * Keeps the action bar's selected tab in step with the page shown (JobNews, MainView).
 */
final class NewsPageChangeListener implements ViewPager.OnPageChangeListener {
	private Activity activity;

	NewsPageChangeListener(Activity activity) {
		this.activity = activity;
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
		// Selecting the tab calls the activity's tab listener, which in MainView sets the pager to
		// this same index.
		activity.getActionBar().setSelectedNavigationItem(position);
	}
}

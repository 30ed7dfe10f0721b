/*
 * Stand-in for the SlidingMenu library's activity helper (not part of the app). Its field menu offers the
 * three calls the app makes: showMenu(boolean) shows the left menu, showSecondaryMenu(boolean) the right
 * (secondary) menu, showContent(boolean) the content. They hand on to the support library's DrawerLayout.
 * After a recreate the open menu is restored by posting the app's own RestoreMenuRunnable.
 */
package com.jeremyfeinstein.slidingmenu.lib.app;

import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;

public class SlidingActivityHelper {

	public final SlidingMenu menu;

	public SlidingActivityHelper(DrawerLayout drawer) {
		menu = new SlidingMenu(drawer);
	}

	/** Call from the activity's onPostCreate. */
	public void onPostCreate(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			boolean open = savedInstanceState.getBoolean("SlidingActivityHelper.open");
			boolean secondary = savedInstanceState.getBoolean("SlidingActivityHelper.secondary");
			menu.drawer.post(new RestoreMenuRunnable(this, open, secondary));
		}
	}

	/** Call from the activity's onSaveInstanceState. */
	public void onSaveInstanceState(Bundle outState) {
		boolean left = menu.drawer.isDrawerOpen(GravityCompat.START);
		boolean right = menu.drawer.isDrawerOpen(GravityCompat.END);
		outState.putBoolean("SlidingActivityHelper.open", left || right);
		outState.putBoolean("SlidingActivityHelper.secondary", right);
	}

	public static class SlidingMenu {
		final DrawerLayout drawer;

		SlidingMenu(DrawerLayout drawer) {
			this.drawer = drawer;
		}

		/** Shows the left menu. */
		public void showMenu(boolean animate) {
			drawer.closeDrawer(GravityCompat.END, animate);
			drawer.openDrawer(GravityCompat.START, animate);
		}

		/** Shows the right (secondary) menu. */
		public void showSecondaryMenu(boolean animate) {
			drawer.closeDrawer(GravityCompat.START, animate);
			drawer.openDrawer(GravityCompat.END, animate);
		}

		/** Shows the content. */
		public void showContent(boolean animate) {
			drawer.closeDrawer(GravityCompat.START, animate);
			drawer.closeDrawer(GravityCompat.END, animate);
		}
	}
}

/*
 * Stand-in for the SlidingMenu library's activity helper (not part of the app). Its field b offers the
 * three calls the app makes: a(boolean) shows the left menu, b(boolean) the right (secondary) menu,
 * c(boolean) the content. They hand on to the support library's DrawerLayout. After a recreate the
 * open menu is restored by posting the app's own Runnable b.
 */
package com.jeremyfeinstein.slidingmenu.lib.a;

import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;

public class a {

	public final Menu b;

	public a(DrawerLayout drawer) {
		b = new Menu(drawer);
	}

	/** Call from the activity's onPostCreate. */
	public void onPostCreate(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			boolean open = savedInstanceState.getBoolean("SlidingActivityHelper.open");
			boolean secondary = savedInstanceState.getBoolean("SlidingActivityHelper.secondary");
			b.drawer.post(new b(this, open, secondary));
		}
	}

	/** Call from the activity's onSaveInstanceState. */
	public void onSaveInstanceState(Bundle outState) {
		boolean left = b.drawer.isDrawerOpen(GravityCompat.START);
		boolean right = b.drawer.isDrawerOpen(GravityCompat.END);
		outState.putBoolean("SlidingActivityHelper.open", left || right);
		outState.putBoolean("SlidingActivityHelper.secondary", right);
	}

	public static class Menu {
		final DrawerLayout drawer;

		Menu(DrawerLayout drawer) {
			this.drawer = drawer;
		}

		/** Shows the left menu. */
		public void a(boolean animate) {
			drawer.closeDrawer(GravityCompat.END, animate);
			drawer.openDrawer(GravityCompat.START, animate);
		}

		/** Shows the right (secondary) menu. */
		public void b(boolean animate) {
			drawer.closeDrawer(GravityCompat.START, animate);
			drawer.openDrawer(GravityCompat.END, animate);
		}

		/** Shows the content. */
		public void c(boolean animate) {
			drawer.closeDrawer(GravityCompat.START, animate);
			drawer.closeDrawer(GravityCompat.END, animate);
		}
	}
}

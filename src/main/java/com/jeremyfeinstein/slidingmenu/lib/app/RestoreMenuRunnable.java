/*
 * Reapplies a sliding menu's open or closed state through the helper's menu, passing false to
 * every show call.
 */
package com.jeremyfeinstein.slidingmenu.lib.app;

final class RestoreMenuRunnable implements Runnable {

	private SlidingActivityHelper helper;

	/**
	 * When false, secondary is ignored and the content is shown.
	 */
	private final boolean open;

	/**
	 * When the menu is open, chooses the secondary menu over the main one.
	 */
	private final boolean secondary;

	/**
	 * Keeps the helper and both flags so run() can later replay the open or closed choice.
	 */
	RestoreMenuRunnable(SlidingActivityHelper helper, boolean open, boolean secondary) {
		this.helper = helper;
		this.open = open;
		this.secondary = secondary;
	}

	/*
	 * Restores the menu state: one of two menu calls when open, otherwise the
	 * content call.
	 */
	@Override
	public final void run() {
		if (open) {
			if (secondary) helper.menu.showSecondaryMenu(false);
			else helper.menu.showMenu(false);
		} else {
			helper.menu.showContent(false);
		}
	}
}

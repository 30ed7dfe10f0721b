package com.jeremyfeinstein.slidingmenu.lib.a;

final class b implements Runnable {

	private a a_3;

	private final boolean b;

	private final boolean c;

	/**
	 * Keeps the menu and both flags so run() can later replay the open or closed choice.
	 */
	b(a menu, boolean open, boolean animated) {
		this.a_3 = menu;
		this.b = open;
		this.c = animated;
	}

	/*
	 * Restores the menu state: one of two menu calls when open, otherwise the
	 * content call.
	 */
	@Override
	public final void run() {
		if (b) {
			if (c) a_3.b.b(false);
			else a_3.b.a(false);
		} else {
			a_3.b.c(false);
		}
	}
}

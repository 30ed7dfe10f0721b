/*
 * A Runnable whose run does nothing; the constructor ignores the menu fragment passed to it.
 */
package cn.zenlaza.newslist;

final class NoOpTask implements Runnable {
	NoOpTask(RightMenuFragment fragment) {
	}

	public final void run() {
	}
}

/*
 * Retry button listener that restarts loading by running a new mode-2 LibBookListThread on the
 * bookList held by the handler.
 */
package cn.zenlaza.lib;

import android.content.DialogInterface;

final class RetryClickListener implements DialogInterface.OnClickListener {
	private LibBookListHandler handler;
	RetryClickListener(LibBookListHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		(new LibBookListThread(handler.bookList, 2)).start();
	}
	
}

/*
 * Dialog button listener that closes the book list screen by finishing the activity held by the
 * handler.
 */
package cn.zenlaza.lib;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
	private LibBookListHandler handler;
	CancelClickListener(LibBookListHandler handler) {
		this.handler = handler;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		handler.bookList.finish();
	}
	
}

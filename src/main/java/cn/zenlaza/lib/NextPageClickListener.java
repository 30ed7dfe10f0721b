/*
 * Next-page button handler: shows the progress dialog and starts LibBookListThread in mode 2 to
 * fetch the following page.
 */
package cn.zenlaza.lib;

import android.view.View;

final class NextPageClickListener implements View.OnClickListener {
	private LibBookList bookList;

	NextPageClickListener(LibBookList bookList) {
		this.bookList = bookList;
	}

	@Override
	public final void onClick(View view) {
		bookList.progressDialog.show();
		new LibBookListThread(bookList, 2).start();
	}
}

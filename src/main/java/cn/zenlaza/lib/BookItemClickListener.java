/*
 * Handles a tap on a book row by showing the progress dialog, setting the list's url to that
 * book's link under the library base URL, and starting a mode-1 thread.
 */
package cn.zenlaza.lib;

import android.view.View;
import android.widget.AdapterView;
import cn.zenlaza.tools.AppConfig;

final class BookItemClickListener implements AdapterView.OnItemClickListener {
	private LibBookList bookList;
	
	BookItemClickListener(LibBookList bookList) {
		this.bookList = bookList;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int index, long id) {
		bookList.progressDialog.show();
		// The row index is used directly on books, so that list must stay in the adapter's row
		// order.
		bookList.url =  AppConfig.libraryUrl + bookList.books.get(index).getLink();
		new LibBookListThread(bookList, 1).start();
	    return;
	}
}

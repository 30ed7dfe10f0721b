/*
 * Applies background results to the LibBookList activity on the UI thread, choosing the action by
 * message.what. It refreshes the adapter and next-page button, opens LibBookDetail, chains a
 * mode-3 thread, or shows failure UI whose retry and cancel listeners read its bookList field.
 */
package cn.zenlaza.lib;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class LibBookListHandler extends Handler {
	/**
	 * Package-visible so RetryClickListener and CancelClickListener can reach the activity.
	 */
	LibBookList bookList;
	LibBookListHandler(LibBookList bookList) {
		this.bookList = bookList;
	}
	
	@Override
	public final void handleMessage(Message message) {
		switch(message.what) {
		case 0:
			// Fewer books than totalCount means this was the last page, so the button says page N
			// has no more books and is disabled; otherwise it invites the next page.
			if(bookList.currentCount < bookList.totalCount) {
				bookList.nextPageButton.setText("第" + bookList.pageIndex + "页，没有更多书籍");
				bookList.nextPageButton.setEnabled(false);
			} else {
				bookList.nextPageButton.setText("第" + bookList.pageIndex + "页，点击下一页");
				bookList.nextPageButton.setEnabled(true);
			}
			bookList.adapter.setBooks(bookList.books);
			bookList.adapter.notifyDataSetChanged();
			// Cleared once the button state has been chosen from it.
			bookList.currentCount = 0;
			break;
		case 1:
			bookList.progressDialog.dismiss();
			Intent intent = new Intent(bookList, LibBookDetail.class);
			// The fetched detail page is passed on as the "html" extra.
			intent.putExtra("html", bookList.html);
			bookList.startActivity(intent);
			break;
		case 2:
			(new LibBookListThread(bookList, 3)).start();
			break;
		case 4:
			bookList.progressDialog.dismiss();
			// Unlike case 0, pageIndex advances before the label is built, so after loading from
			// page 1 the button shows page 2.
			bookList.pageIndex++;
			bookList.adapter.setBooks(bookList.books);
			bookList.adapter.notifyDataSetChanged();
			System.out.println("adapter大小" + bookList.adapter.getCount());
			if(bookList.currentCount < bookList.totalCount) {
				bookList.nextPageButton.setText("第" + bookList.pageIndex + "页，没有更多书籍");
				bookList.nextPageButton.setEnabled(false);
			} else {
				bookList.nextPageButton.setText("第" + bookList.pageIndex + "页，点击下一页");
				bookList.nextPageButton.setEnabled(true);
			}
			bookList.currentCount = 0;
			break;
		case 5:
			bookList.progressDialog.dismiss();
			AlertDialog.Builder fail = new AlertDialog.Builder(bookList);
			fail.setTitle("操作失败");
			fail.setMessage("请确保你的网络可用并重试！");
			fail.setPositiveButton("重试", new RetryClickListener(this));
			fail.setNegativeButton("取消", new CancelClickListener(this));
			// Not cancelable, so the user must choose retry or cancel, and cancel finishes the
			// activity.
			fail.setCancelable(false);
			fail.show();
			break;
		case 6:
			bookList.progressDialog.dismiss();
			Toast.makeText(bookList, "没有更多内容", Toast.LENGTH_SHORT).show();
			bookList.nextPageButton.setEnabled(false);
			break;
		}
	}
}

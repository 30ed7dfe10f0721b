/*
 * Opens a confirmation dialog naming the book id of the loan at a fixed position; Cancel goes to
 * CancelClickListener and OK to ConfirmClickListener, which reads adapter and position back from
 * this listener.
 */
package cn.zenlaza.adapter;

import android.app.AlertDialog;
import android.view.View;

final class BorrowClickListener implements View.OnClickListener {

	BookLoanAdapter adapter;
		
	int position;

	public BorrowClickListener(BookLoanAdapter l, int pos) {
		this.adapter = l;
		position = pos;
	}

	@Override
	public final void onClick(View v) {
		System.out.println("点击");
		AlertDialog.Builder builder = new AlertDialog.Builder(adapter.loadInfo);
		builder.setTitle("书籍续借");
		String itemTitle = adapter.items.get(position).getBookId();
		builder.setMessage("是否确定续借：" + itemTitle);
		// Back press and outside touches won't close it, so one of the two buttons must be chosen.
		builder.setCancelable(false);
		builder.setNegativeButton("取消", new CancelClickListener(this));
		builder.setPositiveButton("确定", new ConfirmClickListener(this));

		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}
}

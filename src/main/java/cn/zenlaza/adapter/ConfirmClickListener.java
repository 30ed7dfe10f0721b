package cn.zenlaza.adapter;

import android.content.DialogInterface;

import cn.zenlaza.lib.LibLoadInfo;

final class ConfirmClickListener implements DialogInterface.OnClickListener {

	private BorrowClickListener listener;

	ConfirmClickListener(BorrowClickListener clickListener) {

		this.listener = clickListener;

	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

		// Hands the selected book to the renew task, then runs it
		LibLoadInfo.renewId = listener.adapter.items.get(listener.position).getRenewId();

		// The id is set before start(), and Thread.start makes that write visible to the new
		// thread.
		new Thread(listener.adapter.task).start();
	}
}

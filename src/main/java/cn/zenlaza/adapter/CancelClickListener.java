/*
 * Dismisses the renewal confirmation dialog when its negative button is pressed, starting no
 * renewal.
 */
package cn.zenlaza.adapter;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {

	CancelClickListener(BorrowClickListener listener) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

		dialog.dismiss();
	}
}

/*
 * Dialog button listener that only dismisses its dialog; the handler argument is ignored.
 */
package cn.zenlaza.lib;

import android.content.DialogInterface;

final class SuccessDismissListener implements DialogInterface.OnClickListener {
	SuccessDismissListener(LibLoadInfoHandler handler) {}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}

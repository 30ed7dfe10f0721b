/*
 * Dialog button listener that only closes its dialog; the handler passed to the constructor is
 * ignored.
 */
package cn.zenlaza.jwc;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
	DismissClickListener(JwcLoginHandler owner){}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

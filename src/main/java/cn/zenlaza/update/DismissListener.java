/*
 * Closes the update prompt and does nothing else, so no download starts.
 */
package cn.zenlaza.update;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener {
    DismissListener(UpdateDialog u) {}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

/*
 * Cancels a running download when the user presses cancel in the progress dialog.
 */
package cn.zenlaza.update;

import android.content.DialogInterface;

final class StopDownloadListener implements DialogInterface.OnClickListener {
    private  UpdateDialog updater;

    StopDownloadListener(UpdateDialog u) {
        updater = u;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // DownloadThread checks this flag after each chunk it writes.
        updater.cancelled = true;//停止进度显示
    }
}

/*
 * Handles "update now" by replacing the prompt with a download progress dialog and starting
 * DownloadThread.
 */
package cn.zenlaza.update;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import cn.zenlaza.news.R;

final class ShowProgressListener implements DialogInterface.OnClickListener {
    private UpdateDialog updater;

    ShowProgressListener(UpdateDialog u) {
        updater = u;
    }

    public void onClick(DialogInterface dialog, int which) {
        try {
            dialog.dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(updater.context);
            builder.setTitle(R.string.update_downloading);
            View layout = LayoutInflater.from(updater.context).inflate(R.layout.uplayout2, null);            
            // Must be set before the thread starts, because message 1 from the thread updates this
            // bar.
            updater.progressBar =(ProgressBar) layout.findViewById(R.id.progress);
            builder.setView(layout);
            builder.setNegativeButton(R.string.cancel, new StopDownloadListener(updater));
            // Stored on the shared updater so DownloadThread can dismiss it when the download ends
            // or fails.
            updater.progressDialog=builder.create();
            updater.progressDialog.show();
            new DownloadThread(updater).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Runs download events on the main thread: it updates the progress bar or starts installing the
 * downloaded package.
 */
package cn.zenlaza.update;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;

final class UpdateHandler extends Handler {
	private UpdateDialog updater;

	UpdateHandler(UpdateDialog u, Looper looper) {
		super(looper);
		updater = u;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// Message 1 copies the last percentage written by DownloadThread into the bar.
			updater.progressBar.setProgress(updater.progress);
			break;
		case 2:
			// 安装文件
			File file = new File(updater.savePath, updater.updateInfo.getVersionName());
			// Message 2 opens the package installer only if the file exists under the save path
			// and version name.
			if (file.exists()) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.parse("file://" + file.toString()),
						"application/vnd.android.package-archive");
				updater.context.startActivity(intent);
			}
			break;
		default:
			break;
		}
	}
}

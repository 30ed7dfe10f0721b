/*
 * Downloads the update package on a background thread into a download folder on external storage.
 * It names the file after the version name and reports progress to UpdateDialog's handler. When
 * the stream ends it signals the handler to install the file.
 */
package cn.zenlaza.update;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

final class DownloadThread extends Thread {
	private UpdateDialog updater;

	DownloadThread(UpdateDialog u) {

		this.updater = u;
	}

	public void run() {
		try {
                // Nothing is fetched unless external storage is mounted, and the progress dialog
                // is still dismissed afterwards.
                if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
                    String sdcard = Environment.getExternalStorageDirectory()
                            + "/";
                    updater.savePath = sdcard + "download";
                    URL url = new URL("http://app.campus.example/app/news.apk");
                    HttpURLConnection conn = (HttpURLConnection) url
                            .openConnection();
                    conn.connect();
                    int length = conn.getContentLength();
                    InputStream is = conn.getInputStream();
                    File file = new File(updater.savePath);
                    if (!file.exists()) {
                    	file.mkdir();
                    }
                    File ApkFile = new File(updater.savePath, updater.updateInfo.getVersionName());
                    FileOutputStream fos = new FileOutputStream(ApkFile);
                    int count = 0;
                    byte buf[] = new byte[1024];
                    do {
                        int numread = is.read(buf);
                        count += numread;
                        // Percentage of bytes read so far, for example 512000 of 1024000 gives 50;
                        // the handler reads it on message 1.
                        updater.progress = (int) (((float) count / length) * 100);
                        updater.handler.sendEmptyMessage(1);
                        // A read of zero or less means end of stream, so message 2 asks the
                        // handler to install the finished file.
                        if (numread <= 0) {
                        	updater.handler.sendEmptyMessage(2);
                            break;
                        }
                        fos.write(buf, 0, numread);
                    } while (!updater.cancelled);// 点击取消就停止下载.
                    fos.close();
                    is.close();
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
		}
		updater.progressDialog.dismiss();
	}
}

/*
 * Thread that downloads one URL through AsyncImageLoader.downloadDrawable, stores the result in
 * the loader's cache as a soft reference, then sends it as the obj of a message with what 0 to the
 * handler, so the listener runs on the handler's thread.
 */
package cn.zenlaza.widget;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.SoftReference;

/*============================================================*
 * 类名： DownloadThread
 *============================================================*/
final class DownloadThread extends Thread {
	private AsyncImageLoader asyncImageLoader;
	private final String imageUrl;
	private final Handler handler;

	DownloadThread(AsyncImageLoader asyncImageLoader, String url,
			Handler handler) {
		this.asyncImageLoader = asyncImageLoader;
		this.imageUrl = url;
		this.handler = handler;
	}

	@Override
	public final void run() {
		Drawable drawable = AsyncImageLoader.downloadDrawable(this.imageUrl);
		// Cached before the message is sent, so a loadDrawable call made from the listener already
		// finds the entry.
		asyncImageLoader.imageCache.put(this.imageUrl,
				new SoftReference<Drawable>(drawable));
		Message message = this.handler.obtainMessage(0, drawable);
		this.handler.sendMessage(message);
	}
}

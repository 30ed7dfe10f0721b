/*
 * Loads Drawables from URLs and keeps soft references to them in a per-instance cache.
 * loadDrawable either returns a cached image at once, or starts a DownloadThread and returns null.
 * In the second case the image arrives later through DrawableHandler, which passes it to the
 * ImageLoadListener. The garbage collector may clear soft references under memory pressure, and a
 * cleared entry is simply downloaded again.
 */
package cn.zenlaza.widget;

import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/*============================================================*
 * 类名： AsyncImageLoader
 * 
 * 功能：异步加载图片
 *============================================================*/
public final class AsyncImageLoader {
	/**
	 * Synchronized because DownloadThread writes to it while the calling thread reads it.
	 */
	Map<String, SoftReference<Drawable>> imageCache = Collections.synchronizedMap(new HashMap<String, SoftReference<Drawable>>());

	/**
	 * 下载图片
	 *@param url
	 *@return Drawable
	 */
	public static Drawable downloadDrawable(String url) {

		System.out.println("url" + url);
		InputStream is = null;
		try {
			URL aURL = new URL(url);
			is = (InputStream) aURL.getContent();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		Drawable drawable = Drawable.createFromStream(is, "src");
		try {
			if (is != null) {
				is.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return drawable;
	}

	/**
	 * The DrawableHandler is created on the calling thread, so this must run on a thread with a
	 * Looper, and the listener is called back on that thread.
	 */
	public final Drawable loadDrawable(String imageUrl,
			ImageLoadListener loadListener) {
		if (this.imageCache.containsKey(imageUrl)) {
			SoftReference<Drawable> softReference = this.imageCache
					.get(imageUrl);
			// A cleared reference yields null and falls through to a fresh download.
			Drawable drawable = softReference.get();
			if (drawable != null) {
				return drawable;
			}
		}
		final DrawableHandler handler = new DrawableHandler(this, loadListener,
				imageUrl);
		new DownloadThread(this, imageUrl, handler).start();
		return null;
	}
}

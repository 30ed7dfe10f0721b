/*
 * Handler that takes the Drawable from message.obj and hands it, with the URL it was created for,
 * to the ImageLoadListener on the thread whose Looper it was built on.
 */
package cn.zenlaza.widget;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

final class DrawableHandler extends Handler {
	private final String imageUrl;
	private final ImageLoadListener callback;

	DrawableHandler(AsyncImageLoader asyncImageLoader,
			ImageLoadListener loadListener, String url) {
		this.callback = loadListener;
		this.imageUrl = url;
	}

	@Override
	public final void handleMessage(Message message) {
		Drawable img = (Drawable) message.obj;
		this.callback.onImageLoaded(img, this.imageUrl);
	}
}

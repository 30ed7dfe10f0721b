/*
 * Callback that receives a loaded Drawable with the URL it came from, so a caller can match
 * results to its requests.
 */
package cn.zenlaza.widget;

import android.graphics.drawable.Drawable;

/*============================================================*
 * 类名： ImageLoadListener
 * 
 * 功能：异步加载图片监听器
 *============================================================*/
public interface ImageLoadListener {
	void onImageLoaded(Drawable drawable, String url);
}

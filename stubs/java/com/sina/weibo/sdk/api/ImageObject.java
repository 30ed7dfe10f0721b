/* Stand-in for the Sina Weibo share SDK (not part of the app): a shared image. */
package com.sina.weibo.sdk.api;

public class ImageObject {
	public byte[] imageData;
}

/* Stand-in for the Sina Weibo share SDK (not part of the app): the message of a share. */
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
	public WebpageObject mediaObject;
	public ImageObject imageObject;
}

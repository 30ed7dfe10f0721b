/* Stand-in for the Sina Weibo share SDK (not part of the app): a share request. */
package com.sina.weibo.sdk.api;

public class SendMultiMessageToWeiboRequest {
	public String transaction;
	public WeiboMultiMessage multiMessage;
}

/* Stand-in for the Sina Weibo share SDK (not part of the app): a shared web page. */
package com.sina.weibo.sdk.api;

public class WebpageObject {
	public String actionUrl;
	public String title;
	public String identify;
	public String description;
	public String defaultText;
	public byte[] thumbData;
}

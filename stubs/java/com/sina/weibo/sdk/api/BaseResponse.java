/* Stand-in for the Sina Weibo share SDK (not part of the app): the answer of the Weibo client, errCode 0 success, 1 cancelled, 2 failed. */
package com.sina.weibo.sdk.api;

public class BaseResponse {
	public int errCode;
	public String errMsg;
}

/* Stand-in for the Sina Weibo share SDK (not part of the app): receives the Weibo client's answer. */
package com.sina.weibo.sdk.api;

public interface IWeiboHandler {
	interface Response {
		void onResponse(BaseResponse resp);
	}
}

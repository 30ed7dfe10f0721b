/* Stand-in for the Sina Weibo share SDK (not part of the app): the share API. */
package com.sina.weibo.sdk.api;

import android.app.Activity;
import android.content.Intent;

public interface IWeiboAPI {
	boolean registerApp();

	boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request);

	boolean responseListener(Intent intent, IWeiboHandler.Response handler);
}

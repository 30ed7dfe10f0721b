/* Stand-in for the Sina Weibo share SDK (not part of the app): its log, handed on to Android's. */
package com.sina.weibo.sdk.log;

public class Log {
	public static void e(String tag, String msg) {
		android.util.Log.e(tag, String.valueOf(msg));
	}
}

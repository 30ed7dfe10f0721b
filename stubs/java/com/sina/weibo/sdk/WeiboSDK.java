/*
 * Stand-in for the Sina Weibo share SDK (not part of the app): makes the share API. Its stand-in Weibo client takes a
 * share request and answers as the real client does: it starts the sharing activity again (single top) with the
 * outcome as extras, which responseListener turns into a BaseResponse.
 */
package com.sina.weibo.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.api.BaseResponse;
import com.sina.weibo.sdk.api.IWeiboAPI;
import com.sina.weibo.sdk.api.IWeiboHandler;
import com.sina.weibo.sdk.api.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.WebpageObject;

public class WeiboSDK {
	private static final String CODE = "_weibo_resp_errcode";
	private static final String MSG = "_weibo_resp_errstr";

	public static IWeiboAPI createWeiboAPI(Context context, String appKey) {
		return new Api();
	}

	private static final class Api implements IWeiboAPI {
		private boolean registered;

		public boolean registerApp() {
			registered = true;
			return true;
		}

		public boolean sendRequest(final Activity activity, SendMultiMessageToWeiboRequest request) {
			if (!registered || request == null || request.multiMessage == null) {
				return false;
			}
			WebpageObject page = request.multiMessage.mediaObject;
			boolean ok = page != null && page.actionUrl != null && page.title != null;
			final Intent answer = new Intent(activity, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
					.putExtra(CODE, ok ? 0 : 2).putExtra(MSG, ok ? "" : "分享内容不完整");
			// The answer is posted at once with no user step. The real SDK first opens the Weibo
			// client, where the user completes or cancels the share before the app hears back.
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				public void run() {
					activity.startActivity(answer);
				}
			});
			return true;
		}

		public boolean responseListener(Intent intent, IWeiboHandler.Response handler) {
			if (intent == null || !intent.hasExtra(CODE)) {
				return false;
			}
			BaseResponse resp = new BaseResponse();
			resp.errCode = intent.getIntExtra(CODE, 2);
			resp.errMsg = intent.getStringExtra(MSG);
			handler.onResponse(resp);
			return true;
		}
	}
}

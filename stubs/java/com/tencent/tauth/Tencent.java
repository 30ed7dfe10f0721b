/*
 * Stand-in for the Tencent QQ share SDK (not part of the app): shares a web page to QQ. With no QQ client here, the
 * share is answered as the SDK's web share does: straight to the listener, on the main thread. A result that comes
 * back to the activity for the share request goes to the listener still waiting.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Tencent {
	private static final int SHARE_REQUEST = 10103;
	private IUiListener pending;

	/**
	 * Both arguments are ignored in this stub and no app id is registered; the SDK creates its
	 * instance for the given app id.
	 */
	public static Tencent createInstance(String appId, Context context) {
		return new Tencent();
	}

	public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
		pending = listener;
		final boolean ok = params.getString("targetUrl") != null && params.getString("title") != null;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				onActivityResult(SHARE_REQUEST, ok ? Activity.RESULT_OK : Activity.RESULT_FIRST_USER, null);
			}
		});
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		IUiListener listener = pending;
		if (requestCode != SHARE_REQUEST || listener == null) {
			return;
		}
		pending = null;
		if (resultCode == Activity.RESULT_OK) {
			listener.onComplete(new JSONObject());
		} else if (resultCode == Activity.RESULT_CANCELED) {
			listener.onCancel();
		} else {
			listener.onError(new UiError(-6, "分享参数不完整"));
		}
	}
}

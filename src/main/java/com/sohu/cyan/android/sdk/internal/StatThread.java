/*
 * Sends one usage-stat GET request with the client id, the uuid and the platform "mobile_sdk" on
 * its own thread. A failure is only logged at debug level.
 */
package com.sohu.cyan.android.sdk.internal;

import android.util.Log;

import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

final class StatThread extends Thread {
	
	private String clientId;
	private String uuid;
	
	StatThread(String clientId, String uuid) {
		this.clientId = clientId;
		this.uuid = uuid;
	}
	
	@Override
	public final void run() {
		Map<String, String> param = new HashMap<String, String>();
		param.put("client_id", clientId);
		param.put("uuid", uuid);
		param.put("platform", "mobile_sdk");
		try {
			// The blocking network call runs on this thread, not the caller's.
			HttpClient.get("http://changyan.sohu.com/stat/uvstat", param);
		} catch (CyanException e) {
			Log.d("cyan", "stat error");
			// a failed stat report is only logged
		}
	}
}

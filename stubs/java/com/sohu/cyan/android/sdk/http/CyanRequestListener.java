/* Stand-in for the Sohu Cyan comment SDK (not part of the app): the result of a comment request, on the main thread. */
package com.sohu.cyan.android.sdk.http;

import com.sohu.cyan.android.sdk.exception.CyanException;

public interface CyanRequestListener {
	void onRequestSucceeded(Object resp);

	void onRequestFailed(CyanException e);
}

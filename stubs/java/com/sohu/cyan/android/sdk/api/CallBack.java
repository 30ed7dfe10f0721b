/* Stand-in for the Sohu Cyan comment SDK (not part of the app): the result of setAccountInfo. */
package com.sohu.cyan.android.sdk.api;

import com.sohu.cyan.android.sdk.exception.CyanException;

public interface CallBack {
	void success();

	void error(CyanException e);
}

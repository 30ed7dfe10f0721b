/* Stand-in for the Sohu Cyan comment SDK (not part of the app): its checked error, whose field h holds the message. */
package com.sohu.cyan.android.sdk.exception;

public class CyanException extends Exception {
	public String h;

	public CyanException(String msg) {
		super(msg);
		h = msg;
	}
}

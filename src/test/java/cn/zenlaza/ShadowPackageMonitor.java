/*
 * Robolectric shadow that turns the hidden PackageMonitor's registration methods into no-ops; it
 * is matched by class name because the class is not in the public SDK.
 */
package cn.zenlaza;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.UserHandle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric has no package-monitor service on API 35, and ShareActionProvider (the share menus) registers
 * one: here registering does nothing, so screens with a share menu can start under test.
 */
@Implements(className = "com.android.internal.content.PackageMonitor", isInAndroidSdk = false)
public class ShadowPackageMonitor {

	/**
	 * Every register overload is stubbed, so the caller reaches a no-op whichever signature it
	 * uses.
	 */
	@Implementation
	protected void register(Context context, Looper thread, boolean externalStorage) {
	}

	@Implementation
	protected void register(Context context, Looper thread, UserHandle user, boolean externalStorage) {
	}

	@Implementation
	protected void register(Context context, UserHandle user, Handler handler) {
	}

	/**
	 * Nothing was registered, so there is nothing to undo.
	 */
	@Implementation
	protected void unregister() {
	}
}

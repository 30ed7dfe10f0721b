package cn.zenlaza.news;

import android.content.Context;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test shadow: Robolectric (SDK 35) has no package-monitor service, which the platform ShareActionProvider's
 * model registers with when a share intent is set. Registration does nothing here.
 */
@Implements(className = "com.android.internal.content.PackageMonitor", isInAndroidSdk = false)
public class ShadowPackageMonitor {

	@Implementation
	protected void register(Context context, Looper thread, boolean externalStorage) {
	}
}

/* Stand-in for the Baidu push SDK (not part of the app): PushManager keeps the device's tags in its own preferences. */
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PushManager {

	private static final String PREFS = "baidu_push_tags";

	/** Adds the given tags to the device's tag set; null entries (no tag chosen) are skipped. */
	public static void setTags(Context context, List<String> tags) {
		change(context, tags, true);
	}

	public static void delTags(Context context, List<String> tags) {
		change(context, tags, false);
	}

	/**
	 * Tags stay in local preferences with no result callback; the SDK registers them with its push
	 * server.
	 */
	private static synchronized void change(Context context, List<String> tags, boolean add) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS, 0);
		Set<String> current = new HashSet<String>(prefs.getStringSet("tags", new HashSet<String>()));
		for (String tag : tags) {
			if (tag == null) {
				continue;
			}
			if (add) {
				current.add(tag);
			} else {
				current.remove(tag);
			}
		}
		prefs.edit().putStringSet("tags", current).commit();
	}
}

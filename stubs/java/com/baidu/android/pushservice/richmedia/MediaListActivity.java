/* Stand-in for the Baidu push SDK (not part of the app): the SDK's rich-media message list, which the app opens by name. */
package com.baidu.android.pushservice.richmedia;

import android.app.Activity;

public class MediaListActivity extends Activity {
}

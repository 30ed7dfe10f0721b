/*
 * Stand-in for the SwipeBackLayout library's activity base (not part of the app): the swipe-to-go-back
 * gesture is not reproduced; it is a plain Activity.
 */
package me.imid.swipebacklayout.lib.app;

import android.app.Activity;

public class SwipeBackActivity extends Activity {
}

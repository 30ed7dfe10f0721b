/*
 * Stand-in for the SwipeBackLayout library's activity base (not part of the app): the swipe-to-go-back
 * gesture is not reproduced; it is a plain Activity.
 */
package me.imid.swipebacklayout.lib.a;

import android.app.Activity;

public class a extends Activity {
}

/*
 * Robolectric helpers that reset the app's static state, block the AsyncTask queue, pump the main
 * looper until a condition holds, and tap list rows.
 */
package cn.zenlaza;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import cn.zenlaza.tools.MyApplication;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Runs the main looper until a condition holds, while the app's own threads talk to the stand-in server. */
public final class Wait {

	/** The app keeps its state in statics, which outlive one test: start each test from the app's defaults. */
	public static void freshApp() {
		MyApplication.networkType = 0;
		MyApplication.showImages = false;
		MyApplication.isLatestVersion = true;
		MyApplication.textZoom = 120;
		MyApplication.authToken = "";
		MyApplication.currentActivity = null;
		MyApplication.columnTypes = null;
		MyApplication.database = null;
		MyApplication.screenHeight = 0;
	}

	/** Holds the task queue (10 s at most); while it holds, the main thread must not wait for it. */
	public static CountDownLatch holdTasks() {
		// SERIAL_EXECUTOR runs one task at a time, so this blocking task delays every later
		// AsyncTask until the test counts the latch down or 10 s pass.
		CountDownLatch gate = new CountDownLatch(1);
		AsyncTask.SERIAL_EXECUTOR.execute(() -> {
			try {
				gate.await(10, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
			}
			// Counting down after a timeout does no harm; the latch simply stays at zero.
			gate.countDown();
		});
		return gate;
	}

	/**
	 * Each round idles the main looper so posted results run, then checks the condition. It fails
	 * once 15 s have passed and otherwise sleeps 50 ms so background threads can make progress.
	 */
	public static void until(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (Boolean.TRUE.equals(condition.call())) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not met within 15 s");
			}
			Thread.sleep(50);
		}
	}

	/** Lays a list out (tall enough for all its rows) and taps its row at position, as a finger would. */
	public static void tap(ListView list, int position) {
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 4000);
		// getChildAt takes a child index, so the adapter position is shifted back by the first
		// visible position.
		list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
	}
}

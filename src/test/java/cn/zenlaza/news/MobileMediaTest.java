/*
 * Holds the list helpers the other screen tests share, and checks the media hub: a list of five
 * entries that each start their own screen. Every helper lays the list out before reading it,
 * because rows exist as child views only after layout. pageList finds a tab page by the argument
 * its fragment was created with.
 */
package cn.zenlaza.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MobileMediaTest {

	/** Lays the list out tall enough that every row shows, so its end is in view. */
	static ListView laidOut(ListView list) {
		// Measures and lays out at an exact 480 by 6000 pixels. Without a layout pass the list
		// would have no child views to read or click.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 6000);
		return list;
	}

	static void tap(ListView list, int position) {
		// Passes the position as both the position and the id, and the clicked view is the child
		// at that index. Child index and adapter position agree only while the list starts at its
		// first row.
		laidOut(list).performItemClick(list.getChildAt(position), position, position);
	}

	static String text(ListView list, int row, int id) {
		return ((TextView) laidOut(list).getChildAt(row).findViewById(id)).getText().toString();
	}

	/** The user reaches the last row and stops scrolling. */
	static void scrollToEnd(ListView list) {
		// State 0 is SCROLL_STATE_IDLE. Calling the list's own scroll listener with it is the
		// event on which the screens under test load their next page.
		shadowOf(laidOut(list)).getOnScrollListener().onScrollStateChanged(list, 0);
	}

	/** The list of the tab page whose fragment was made with argument key = column. */
	static ListView pageList(FragmentActivity a, String key, int column, int listId) {
		// Returns the first matching fragment, or null when none exists yet, so callers keep
		// waiting. Bundle.getInt gives 0 for a missing key, so any fragment with arguments but
		// without this key also matches column 0.
		for (Fragment f : a.getSupportFragmentManager().getFragments()) {
			if (f.getArguments() != null && f.getArguments().getInt(key) == column) {
				return (ListView) f.getView().findViewById(listId);
			}
		}
		return null;
	}

	@Test
	public void hubListsItsFiveEntriesAndEachOpensItsScreen() {
		MobileMedia hub = Robolectric.buildActivity(MobileMedia.class).setup().get();
		ListView list = (ListView) hub.findViewById(R.id.media_list);
		// titles and screens are parallel: tapping row i must start screens[i].
		String[] titles = { "有线电视新闻", "FM电台", "新闻纸", "就业信息", "意见反馈" };
		Class<?>[] screens = { TVNewsActivity.class, RadioActivity.class, NewsPaperNow.class, JobNews.class, Feedback.class };
		assertEquals(5, list.getCount());
		for (int i = 0; i < 5; i++) {
			assertEquals(titles[i], text(list, i, R.id.textView1));
			tap(list, i);
			// getNextStartedActivity removes the intent it returns, so each loop pass sees only
			// the activity its own tap started.
			assertEquals(screens[i].getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
		}
	}
}

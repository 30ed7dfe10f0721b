/*
 * Builds the activity under Robolectric and polls the main looper until a populated list is shown.
 * It then writes the title, the action bar tab labels and the texts of each list row to standard
 * output.
 */
package cn.zenlaza;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.zenlaza.news.MainView;
import cn.zenlaza.tools.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): launches the app's launcher activity against the stand-in server and
 * prints what the screen shows. Not part of the test suite (its name matches no test pattern).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		// Points library requests at the loopback address so they never leave the machine.
		AppConfig.libraryUrl = "http://127.0.0.1/cgi-bin/";
		MainView main = Robolectric.buildActivity(MainView.class).setup().get();
		View content = main.findViewById(android.R.id.content);
		// Waits for a visible list with more than two rows; firstList searches again on each poll
		// because lists can appear after setup.
		Wait.until(() -> firstList(content) != null && firstList(content).getCount() > 2);
		StringBuilder tabs = new StringBuilder();
		for (int i = 0; i < main.getActionBar().getTabCount(); i++) {
			tabs.append(" | ").append(main.getActionBar().getTabAt(i).getText());
		}
		System.out.println("== " + main.getTitle() + " ==");
		System.out.println("tabs" + tabs);
		print(firstList(content));
	}

	/**
	 * Depth-first search that returns the first shown ListView with at least one row, or null when
	 * there is none under v.
	 */
	private static ListView firstList(View v) {
		if (v instanceof ListView && v.isShown() && ((ListView) v).getCount() > 0) {
			return (ListView) v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				ListView found = firstList(((ViewGroup) v).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** One line a row: the texts its views show. */
	private static void print(ListView list) {
		for (int i = 0; i < list.getChildCount(); i++) {
			// A row's adapter position is the first visible position plus the child index, and
			// positions below the header count are headers, which are skipped. For example, with
			// one header and first visible position 0, child 0 is skipped.
			if (list.getFirstVisiblePosition() + i >= list.getHeaderViewsCount()) {
				StringBuilder row = new StringBuilder();
				texts(list.getChildAt(i), row);
				System.out.println("  -" + row);
			}
		}
	}

	private static void texts(View v, StringBuilder out) {
		// A view that is not visible hides its whole subtree, so nothing below it is printed.
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			out.append(' ').append(((TextView) v).getText());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				texts(((ViewGroup) v).getChildAt(i), out);
			}
		}
	}
}

/*
 * Exercises the classroom query screen. The screen first initializes its term and campus choices
 * from the server and only then enables its buttons. One button lists free rooms and the other
 * lists rooms in use, both for the weeks, weekday and sections typed in. Answers arrive off the
 * main thread and reach the list through the screen's handler. Some tests point the data path at a
 * missing directory so the server fails, then check that a failed or empty answer switches the
 * first button to a retry label or restarts initialization.
 */
package cn.zenlaza.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.zenlaza.Wait;

@RunWith(RobolectricTestRunner.class)
public class ClassQueryTest {

	private ClassQuery query;

	/**
	 * The fields with ids edit_course_name, edit_teacher and edit_classroom receive the weeks, the
	 * weekday and the sections of the query, in that order.
	 */
	private void ask(String weeks, String weekday, String sections) {
		((EditText) query.findViewById(R.id.edit_course_name)).setText(weeks);
		((EditText) query.findViewById(R.id.edit_teacher)).setText(weekday);
		((EditText) query.findViewById(R.id.edit_classroom)).setText(sections);
	}

	/**
	 * Reads from the i-th child view, so it only sees rows that are currently laid out.
	 */
	private String row(ListView list, int i, int id) {
		return ((TextView) list.getChildAt(i).findViewById(id)).getText().toString();
	}

	@Test
	public void freeThenInUseRoomsAreListed() throws Exception {
		query = Robolectric.buildActivity(ClassQuery.class).setup().get();
		Button free = query.findViewById(R.id.bt_empty);
		Button using = query.findViewById(R.id.bt_unempty);
		ListView list = query.findViewById(R.id.list_class_result);
		// The free-room button stays disabled until initialization finishes.
		Wait.until(() -> free.isEnabled());
		assertEquals("空教室 使用中教室", free.getText() + " " + using.getText());
		((Spinner) query.findViewById(R.id.sp_term_class)).setSelection(0);
		((Spinner) query.findViewById(R.id.sp_campus)).setSelection(0);
		ask("5", "1", "1-2");
		free.performClick();
		Wait.until(() -> list.getChildCount() == 2);
		// The row layout is shared with other lists, so the room sits in the title view and the
		// campus in the link view; both are joined with a space for a single comparison.
		assertEquals("东1-102 东", row(list, 0, R.id.item_tool_news_title) + " " + row(list, 0, R.id.item_tool_news_link));
		assertEquals("东3-201", row(list, 1, R.id.item_tool_news_title));
		using.performClick();
		// each query lists its own rooms only
		Wait.until(() -> list.getChildCount() == 1);
		// An in-use row spreads its four fields over the title, time, source and abstract views,
		// joined here with spaces for one comparison.
		assertEquals("东1-101 1-2 1-16 1", row(list, 0, R.id.item_tool_news_title) + " " + row(list, 0, R.id.item_tool_news_time)
				+ " " + row(list, 0, R.id.item_tool_news_source) + " " + row(list, 0, R.id.item_tool_news_abstract));
		// Weekday 7 with no sections yields no rooms, which the screen reports with the failure
		// toast and an emptied list.
		ask("5", "7", "");
		using.performClick();
		Wait.until(() -> "很抱歉，获取异常".equals(ShadowToast.getTextOfLatestToast()) && list.getChildCount() == 0);
	}

	@Test
	public void roomsReachTheListOnTheMainThreadAndAFailedPostReinitializes() throws Exception {
		query = Robolectric.buildActivity(ClassQuery.class).setup().get();
		Button free = query.findViewById(R.id.bt_empty);
		Wait.until(() -> free.isEnabled());
		((Spinner) query.findViewById(R.id.sp_term_class)).setSelection(0);
		ask("5", "1", "1-2");
		free.performClick();
		// Polls the handler for up to 15 seconds for a queued message with what 3, so the next
		// check runs after the result is posted but before it is handled.
		for (long end = System.currentTimeMillis() + 15000; !query.handler.hasMessages(3) && System.currentTimeMillis() < end;) {
			Thread.sleep(20);
		}
		assertEquals(0, query.rooms.size()); // the worker leaves the shown list alone
		Wait.until(() -> query.rooms.size() == 2);
		String data = System.getProperty("stubs.data", "stubs/server/data");
		System.setProperty("stubs.data", "/nonexistent"); // the post fails (500)
		try {
			free.performClick();
			// A failed query turns the free-room button into the retry label.
			Wait.until(() -> "重试".equals(free.getText().toString()));
			assertTrue(ShadowToast.showedToast("很抱歉，获取异常"));
		} finally {
			System.setProperty("stubs.data", data);
		}
	}

	@Test
	public void failedInitOffersRetryAndNoRoomsReinitialize() throws Exception {
		// Breaking the data path before the screen is built makes its initialization itself fail.
		String data = System.getProperty("stubs.data", "stubs/server/data");
		System.setProperty("stubs.data", "/nonexistent");
		try {
			query = Robolectric.buildActivity(ClassQuery.class).setup().get();
			Button free = query.findViewById(R.id.bt_empty);
			Wait.until(() -> free.isEnabled());
			assertEquals("重试", free.getText().toString());
			assertEquals("初始化异常", ShadowToast.getTextOfLatestToast());
			// Restores the data path before tapping retry, so the second initialization can
			// succeed.
			System.setProperty("stubs.data", data);
			free.performClick();
			Wait.until(() -> "空教室".equals(free.getText().toString()));
			ask("5", "7", "");
			query.findViewById(R.id.bt_unempty).performClick();
			Wait.until(() -> "很抱歉，获取异常".equals(ShadowToast.getTextOfLatestToast()));
			// the empty answer starts a new initialization
			Wait.until(() -> free.isEnabled());
		} finally {
			System.setProperty("stubs.data", data);
		}
	}
}

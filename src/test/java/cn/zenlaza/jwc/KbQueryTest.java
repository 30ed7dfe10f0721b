/*
 * Drives the timetable query screen: the college spinner fills the class spinner, choosing a class
 * enables the query button, and the query fills one list per weekday. When the server fails, a
 * dialog offers either a retry or the tools page.
 */
package cn.zenlaza.jwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zenlaza.R;
import cn.zenlaza.Wait;
import cn.zenlaza.news.ToolsActivity;
import cn.zenlaza.tools.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class KbQueryTest {

	private static final String BASE = AppConfig.baseUrl;

	@After
	public void restore() {
		AppConfig.baseUrl = BASE;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void collegeThenClassThenTheWeeklyTimetable() throws Exception {
		KbQuery kb = Robolectric.buildActivity(KbQuery.class).setup().get();
		Spinner college = kb.findViewById(R.id.sp_kb_college);
		Spinner classes = kb.findViewById(R.id.sp_kb_class);
		Button button = kb.findViewById(R.id.btn_kb_query);
		// laid out first, or the spinner keeps its old selection over the new one
		Wait.until(() -> classes.getCount() == 3 && !classes.isLayoutRequested());
		assertEquals("计算机科学学院", college.getSelectedItem());
		// With the initial class selection, the query button stays disabled until position 1 is
		// chosen below.
		assertFalse(button.isEnabled());

		classes.setSelection(1);
		Wait.until(() -> button.isEnabled());
		assertEquals("查询", button.getText().toString());
		button.performClick();
		ListView monday = kb.findViewById(R.id.list_kb_day1);
		ListView wednesday = kb.findViewById(R.id.list_kb_day3);
		// More than one child means the rows are laid out, and the wait dialog must be gone before
		// they are read.
		Wait.until(() -> monday.getChildCount() > 1 && !kb.queryDialog.isShowing());
		// Six rows a day, one per period.
		assertEquals(6, monday.getCount());
		View first = monday.getChildAt(0);
		assertEquals("第一节 08:00-09:35", text(first, R.id.item_schedule__period) + " " + text(first, R.id.item_schedule_time));
		assertEquals("高等数学A(二) 5.0 东1-101 刘明", text(first, R.id.item_schedule_course_id) + " "
				+ text(first, R.id.item_schedule_credit) + " " + text(first, R.id.item_schedule_location) + " "
				+ text(first, R.id.item_schedule_teacher));
		// The second Monday period has no course, so its course layout is GONE.
		assertEquals(View.GONE, monday.getChildAt(1).findViewById(R.id.item_schedule_layout).getVisibility());
		// A single-week course shows its teacher with the （单周） suffix.
		assertEquals("赵强（单周）", text(wednesday.getChildAt(1), R.id.item_schedule_teacher));

		// Changing the college reloads the class list, with two entries here, and disables the
		// button again.
		college.setSelection(1);
		Wait.until(() -> classes.getCount() == 2);
		assertEquals("电信21201", classes.getItemAtPosition(1));
		assertFalse(button.isEnabled());
	}

	@Test
	public void failureOffersRetryOrTheToolsPage() throws Exception {
		AppConfig.baseUrl = "http://jwc2.yangtzeu.edu.cn:8081";
		KbQuery kb = Robolectric.buildActivity(KbQuery.class).setup().get();
		Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "连接教务处失败".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
		// The negative button leaves for the tools page.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(ToolsActivity.class.getName(), shadowOf(kb).getNextStartedActivity().getComponent().getClassName());

		// Clears the first dialog so the wait below can match only the new screen's dialog.
		ShadowAlertDialog.reset();
		KbQuery again = Robolectric.buildActivity(KbQuery.class).setup().get();
		Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "连接教务处失败".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("连接教务处失败", shadowOf(d).getTitle().toString());
		// The login button is disabled while the failure dialog is up.
		assertFalse(again.loginButton.isEnabled());
		// Restored before the retry, so the positive button reaches the working server and the
		// classes fill again.
		AppConfig.baseUrl = BASE;
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(again.loginButton.isEnabled());
		Spinner classes = again.findViewById(R.id.sp_kb_class);
		Wait.until(() -> classes.getCount() == 3);
	}
}

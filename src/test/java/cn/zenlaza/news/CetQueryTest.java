/*
 * Checks the exam score query screen. A name and ticket number the server knows fill the five
 * result fields, while an unknown ticket and a server error both end in the same prompt toast.
 * Because the query answers later, each check waits on a visible change instead of asserting right
 * after the click.
 */
package cn.zenlaza.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.zenlaza.Wait;

@RunWith(RobolectricTestRunner.class)
public class CetQueryTest {

	@Test
	public void nameAndTicketShowTheFiveFieldsElseAToast() throws Exception {
		CETQuery cet = Robolectric.buildActivity(CETQuery.class).setup().get();
		View result = cet.findViewById(R.id.ll_result);
		((EditText) cet.findViewById(R.id.edit_name)).setText("张三");
		((EditText) cet.findViewById(R.id.edit_student_id)).setText("420150221100101");
		cet.findViewById(R.id.btn_query).performClick();
		// The result panel only becomes visible after a successful answer, so this wait marks the
		// end of the query.
		Wait.until(() -> result.getVisibility() == View.VISIBLE);
		// ids and shown are parallel arrays: the view at ids[i] must read shown[i].
		int[] ids = { R.id.txt_srt_name, R.id.txt_str_score, R.id.txt_str_examnum, R.id.txt_str_school, R.id.txt_str_result };
		String[] shown = { "张三", "561", "420150221100101", "长江大学", "听力 185 阅读 201 写作与翻译 175" };
		for (int i = 0; i < 5; i++) {
			assertEquals(shown[i], ((TextView) cet.findViewById(ids[i])).getText().toString());
		}

		((EditText) cet.findViewById(R.id.edit_student_id)).setText("420150221100102");
		cet.findViewById(R.id.btn_query).performClick();
		// Only the latest toast is tracked, so the test waits for any toast to appear and then
		// compares its text with the rejection prompt.
		Wait.until(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("请输入正确的姓名和准考证号", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aServerErrorClosesTheWaitWithAToast() throws Exception {
		// Keeps the current data path so the finally block can restore it for later tests in the
		// same JVM.
		String data = System.getProperty("stubs.data", "stubs/server/data");
		System.setProperty("stubs.data", "/nonexistent"); // the stand-in answers 500
		try {
			CETQuery cet = Robolectric.buildActivity(CETQuery.class).setup().get();
			((EditText) cet.findViewById(R.id.edit_name)).setText("张三");
			((EditText) cet.findViewById(R.id.edit_student_id)).setText("420150221100101");
			cet.findViewById(R.id.btn_query).performClick();
			// The click shows the progress dialog at once, before any answer arrives.
			assertTrue(cet.progressDialog.isShowing());
			Wait.until(() -> !cet.progressDialog.isShowing());
			// A failed request ends with the same prompt as a rejected ticket.
			assertEquals("请输入正确的姓名和准考证号", ShadowToast.getTextOfLatestToast());
		} finally {
			System.setProperty("stubs.data", data);
		}
	}
}

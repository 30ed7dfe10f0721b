/*
 * Checks the feedback form. An empty submission is refused with a toast and the screen stays open.
 * A filled form is sent in the background, after which the screen shows its thanks and finishes.
 */
package cn.zenlaza.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import cn.zenlaza.Wait;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

	@Test
	public void emptyContentIsRefusedThenFeedbackIsSentAndTheScreenCloses() throws Exception {
		Feedback feedback = Robolectric.buildActivity(Feedback.class).setup().get();
		feedback.findViewById(R.id.btn_submit_feedback).performClick();
		assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
		assertFalse(feedback.isFinishing());

		((EditText) feedback.findViewById(R.id.edit_content)).setText("希望增加校车时刻表");
		((EditText) feedback.findViewById(R.id.edit_contact)).setText("QQ 12345");
		// Background work is held on this latch until the countDown below, so the screen's state
		// can be checked before the answer arrives.
		CountDownLatch gate = Wait.holdTasks();
		feedback.findViewById(R.id.btn_submit_feedback).performClick();
		assertEquals(1, gate.getCount()); // the screen does not wait for the answer
		assertFalse(feedback.isFinishing());
		gate.countDown();
		// Finishing is the sign that the answer came back; the thanks toast is checked only after
		// it.
		Wait.until(() -> feedback.isFinishing());
		assertEquals("感谢您的反馈！您的支持是我们最大的动力。", ShadowToast.getTextOfLatestToast());
	}
}

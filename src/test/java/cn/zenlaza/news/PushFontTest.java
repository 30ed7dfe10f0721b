/*
 * Checks the push settings screen. Topic check boxes and the grade and frequency radio buttons
 * become tags when the form is submitted, and a reopened screen shows the saved choices again.
 * Tags are read back from a shared preferences string set. Submitting shows a toast and closes the
 * screen, so each submit waits for the screen to finish before the tags are read.
 */
package cn.zenlaza.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;
import android.widget.EditText;

import cn.zenlaza.Wait;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PushFontTest {

	private static PushFont open() {
		return Robolectric.buildActivity(PushFont.class).setup().get();
	}

	private static void click(PushFont f, int id) {
		f.findViewById(id).performClick();
	}

	private static boolean checked(PushFont f, int id) {
		return ((CompoundButton) f.findViewById(id)).isChecked();
	}

	/** The tags the Baidu push service holds for this device. */
	private static Set<String> tags() {
		// Mode 0 is MODE_PRIVATE. The null default means the result is null until tags have been
		// stored.
		return RuntimeEnvironment.getApplication().getSharedPreferences("baidu_push_tags", 0)
				.getStringSet("tags", null);
	}

	private static void submit(PushFont f) throws Exception {
		click(f, R.id.btn_feedback_submit);
		// The screen finishes only after saving, so waiting for it orders the tag check after the
		// save.
		Wait.until(() -> f.isFinishing());
		assertEquals("推送设置已保存", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void choicesSetTagsAndAreShownAgain() throws Exception {
		PushFont f = open();
		click(f, R.id.cb_news);
		click(f, R.id.cb_act);
		click(f, R.id.rb_grade_now);
		click(f, R.id.rb_freq_low);
		((EditText) f.findViewById(R.id.txt_feedback_input)).setText("希望多推送讲座信息");
		submit(f);
		// Set equality ignores order, and the typed feedback text adds no tag.
		assertEquals(Set.of("tag_news", "tag_act", "tag_grade_now", "tag_freq_low"), tags());

		PushFont again = open();
		assertTrue(checked(again, R.id.cb_news) && checked(again, R.id.cb_act));
		assertFalse(checked(again, R.id.cb_info));
		assertTrue(checked(again, R.id.rb_grade_now) && checked(again, R.id.rb_freq_low));

		// Clicking cb_news again unchecks it, and the new radio choices replace the old ones in
		// their groups, so the old grade and frequency tags drop out.
		click(again, R.id.cb_news);
		click(again, R.id.rb_grade_was);
		click(again, R.id.rb_freq_high);
		submit(again);
		assertEquals(Set.of("tag_act", "tag_grade_was", "tag_freq_high"), tags());
		// A third open confirms that the unchecked box was saved as well.
		assertFalse(checked(open(), R.id.cb_news));
	}
}

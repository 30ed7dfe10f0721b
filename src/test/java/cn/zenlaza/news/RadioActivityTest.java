/*
 * Drives the song request screen end to end. Picking a date in the dialog fills the date field,
 * then the filled form is submitted. The test then reads the song site's request list and looks
 * for the same entry, with its Chinese text intact.
 */
package cn.zenlaza.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.jsoup.Jsoup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RadioActivityTest {

	@Test
	public void pickedDateShowsAndTheRequestReachesTheSongServerInGb2312() throws Exception {
		RadioActivity radio = Robolectric.buildActivity(RadioActivity.class).setup().get();
		TextView date = (TextView) radio.findViewById(R.id.txt_song_date);
		date.performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months count from zero, so month 9 shows as October, giving 2014-10-25 in the
		// field.
		picker.updateDate(2014, 9, 25);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper lets the dialog's date callback run before the field is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("2014-10-25", date.getText().toString());

		((EditText) radio.findViewById(R.id.edit_song_name)).setText("夜空中最亮的星");
		((EditText) radio.findViewById(R.id.edit_song_from)).setText("小明");
		((EditText) radio.findViewById(R.id.edit_song_to)).setText("小红");
		((EditText) radio.findViewById(R.id.edit_song_message)).setText("生日快乐");
		radio.findViewById(R.id.btn_song_submit).performClick();
		assertEquals("点歌成功！", ShadowToast.getTextOfLatestToast());
		// the song site's own list of requests
		String kept = Jsoup.connect("http://songs.example/diange.asp").get().text();
		// The entry must appear as date, song, sender, receiver and message joined by single
		// spaces. The whole page text is the failure message, so a miss shows what the site kept.
		assertTrue(kept, kept.contains("2014-10-25 夜空中最亮的星 小明 小红 生日快乐"));
	}
}

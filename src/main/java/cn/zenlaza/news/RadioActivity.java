/*
 * Song-request form. Five views are left package-visible so SongSubmitListener can read them on
 * submit, DatePickerListener handles taps on the date text, and the up button closes the screen.
 */
package cn.zenlaza.news;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/**
 * FM电台点歌界面
 */
public class RadioActivity extends Activity {
	/**
	 * Package-visible and set in onCreate; SongSubmitListener reads these four fields and dateView
	 * when the button is tapped.
	 */
	EditText songEdit = null;
	EditText fromEdit = null;
	EditText toEdit = null;
	EditText messageEdit = null;
	/**
	 * A TextView rather than an input, so the date is not typed; taps on it go to
	 * DatePickerListener.
	 */
	TextView dateView = null;
	private Button submitButton = null;
	private ActionBar actionBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_radio);
		actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.show();
		songEdit = (EditText) super.findViewById(R.id.edit_song_name);
		fromEdit = (EditText) super.findViewById(R.id.edit_song_from);
		toEdit = (EditText) super.findViewById(R.id.edit_song_to);
		messageEdit = (EditText) super.findViewById(R.id.edit_song_message);
		dateView = (TextView) super.findViewById(R.id.txt_song_date);
		submitButton = (Button) super.findViewById(R.id.btn_song_submit);
		// Both listeners are attached only after every view lookup, so the views they use are set
		// by the time either runs.
		dateView.setOnClickListener(new DatePickerListener(this));
		submitButton.setOnClickListener(new SongSubmitListener(this));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		}
		// Consumes every item, not only home.
		return true;
	}
}

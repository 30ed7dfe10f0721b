/*
 * Lets the user choose push subscriptions and send feedback. Checkbox and radio listeners are
 * given this activity, and applyTags later reads tagsToAdd, tagsToDelete, gradeTag and
 * frequencyTag to update the push library's tags. PushFontThread calls applyTags, or savePrefs
 * followed by sendFeedback, off the main thread and then messages PushHandler. The sp_push_font
 * preferences restore the checkbox and radio state at creation, and savePrefs writes the checkbox
 * states back through one editor kept for the activity's lifetime.
 */
package cn.zenlaza.news;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.zenlaza.asynctask.FeedbackTask;
import cn.zenlaza.tools.MyApplication;

import com.baidu.android.pushservice.PushManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 推送设置
 */
public class PushFont extends Activity {
	private ActionBar actionBar;
	private CheckBox newsCheck;
	private CheckBox infoCheck;
	private CheckBox actCheck;
	private CheckBox promptCheck;
	private CheckBox referCheck;
	private CheckBox otherCheck;
	private EditText feedbackInput;
	private Button submitButton;
	private SharedPreferences prefs = null;
	private RadioGroup graGroup;
	private RadioGroup freGroup;

	/**
	 * Tags to subscribe to and to drop, sent to PushManager together in applyTags; both lists are
	 * created empty in onCreate.
	 */
	List<String> tagsToAdd;
	List<String> tagsToDelete;
	String gradeTag;
	String frequencyTag;
	SharedPreferences.Editor prefsEditor;
	PushHandler handler;

	/**
	 * Adds the grade and frequency tags to the add list, then subscribes to that whole list and
	 * unsubscribes from tagsToDelete through the application context; PushFontThread runs it with
	 * action 0.
	 */
	public final void applyTags() {
		tagsToAdd.add(gradeTag);
		tagsToAdd.add(frequencyTag);
		PushManager.setTags(getApplicationContext(), tagsToAdd);
		PushManager.delTags(getApplicationContext(), tagsToDelete);
	}

	public final void sendFeedback() {
		// The timestamp uses the yyyy-MM-dd HH:mm:ss pattern in the device's default time zone.
		String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
				.format(new Date());
		String feedbackString = feedbackInput.getText().toString();
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("act", "feedback"));
		params.add(new BasicNameValuePair("content", feedbackString));
		params.add(new BasicNameValuePair("time", time));
		// The contact field carries a fixed label that marks the feedback as coming from the push
		// settings.
		params.add(new BasicNameValuePair("contact", "推送反馈"));
		// The sender is identified by MyApplication.authToken.
		params.add(new BasicNameValuePair("username",
				MyApplication.authToken));
		// Empty input sends nothing; any non-empty text, including plain spaces, is sent.
		if (feedbackString != null
				&& !feedbackString.equalsIgnoreCase("")) {
			new FeedbackTask(params).execute();
		}
	}

	/**
	 * Writes the six checkbox states under the same keys onCreate restores them from; the radio
	 * selections are not written here.
	 */
	public final void savePrefs() {
		prefsEditor.putBoolean("cb_news_sel", newsCheck.isChecked());
		prefsEditor.putBoolean("cb_info_sel", infoCheck.isChecked());
		prefsEditor.putBoolean("cb_act_sel", actCheck.isChecked());
		prefsEditor.putBoolean("cb_other_sel", otherCheck.isChecked());
		prefsEditor.putBoolean("cb_prompt_sel", promptCheck.isChecked());
		prefsEditor.putBoolean("cb_refer_sel", referCheck.isChecked());
		// commit blocks until the write finishes and reports whether it succeeded; this method is
		// called from PushFontThread.
		if (prefsEditor.commit()) {
			System.err.println("push缓存保存成功");
		}
	}

	/**
	 * The lint suppression covers the editor: it is created once in onCreate and kept in a field
	 * for savePrefs to commit later.
	 */
	@SuppressLint("CommitPrefEdits")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_push_font);

		actionBar = getActionBar();
		actionBar.setBackgroundDrawable(null);

		feedbackInput = (EditText) super.findViewById(R.id.txt_feedback_input);
		tagsToAdd = new ArrayList<String>();
		tagsToDelete = new ArrayList<String>();
		handler = new PushHandler(this);

		newsCheck = (CheckBox) super.findViewById(R.id.cb_news);
		infoCheck = (CheckBox) super.findViewById(R.id.cb_info);
		actCheck = (CheckBox) super.findViewById(R.id.cb_act);
		promptCheck = (CheckBox) super.findViewById(R.id.cb_prompt);
		referCheck = (CheckBox) super.findViewById(R.id.cb_refer);
		otherCheck = (CheckBox) super.findViewById(R.id.cb_other);

		graGroup = (RadioGroup) super.findViewById(R.id.radioGroup_message_font);
		freGroup = (RadioGroup) super.findViewById(R.id.radioGroup_message_fre);

		feedbackInput = (EditText) super.findViewById(R.id.txt_feedback_input);

		submitButton = (Button) super.findViewById(R.id.btn_feedback_submit);

		// Each checkbox listener gets this activity and the tag string for its category.
		newsCheck.setOnCheckedChangeListener(new TagCheckListener(this, "tag_news"));
		infoCheck.setOnCheckedChangeListener(new TagCheckListener(this, "tag_info"));
		actCheck.setOnCheckedChangeListener(new TagCheckListener(this, "tag_act"));
		promptCheck.setOnCheckedChangeListener(new TagCheckListener(this, "tag_prompt"));
		referCheck.setOnCheckedChangeListener(new TagCheckListener(this, "tag_refer"));
		otherCheck.setOnCheckedChangeListener(new TagCheckListener(this, "tag_other"));

		submitButton.setOnClickListener(new PushFontClickListener(this));

		graGroup.setOnCheckedChangeListener(new GradeChangeListener(this));

		freGroup.setOnCheckedChangeListener(new FrequencyChangeListener(this));

		// 实例化SharedPreferences
		prefs = getSharedPreferences("sp_push_font", Context.MODE_PRIVATE);
		// The editor is created before the restore below and reused by every later savePrefs call.
		prefsEditor = prefs.edit();

		// 0 means nothing saved yet; it matches no case below, so both radio groups stay as the
		// layout defines them.
		int graSel = prefs.getInt("gra_sel", 0);
		int freSel = prefs.getInt("fre_sel", 0);
		// 先恢复checkbox
		newsCheck.setChecked(prefs.getBoolean("cb_news_sel", false));
		// The listeners are already attached, so every restored checkbox whose state differs from
		// the layout default fires its TagCheckListener.
		infoCheck.setChecked(prefs.getBoolean("cb_info_sel", false));
		actCheck.setChecked(prefs.getBoolean("cb_act_sel", false));
		referCheck.setChecked(prefs.getBoolean("cb_refer_sel", false));
		promptCheck.setChecked(prefs.getBoolean("cb_prompt_sel", false));
		otherCheck.setChecked(prefs.getBoolean("cb_other_sel", false));
		// 再选择radio并恢复
		switch (graSel) {
		// Stored values 1 to 4 select the was, now, fut and all grade buttons; checking one also
		// fires GradeChangeListener.
		case 1:
			((RadioButton) super.findViewById(R.id.rb_grade_was))
					.setChecked(true);
			break;
		case 2:
			((RadioButton) super.findViewById(R.id.rb_grade_now))
					.setChecked(true);
			break;
		case 3:
			((RadioButton) super.findViewById(R.id.rb_grade_fut))
					.setChecked(true);
			break;
		case 4:
			((RadioButton) super.findViewById(R.id.rb_grade_all))
					.setChecked(true);
			break;
		}
		// Frequency uses the same 1 to 4 scheme for the high, mid, low and rare buttons.
		switch (freSel) {
		case 1:
			((RadioButton) super.findViewById(R.id.rb_freq_high))
					.setChecked(true);
			break;
		case 2:
			((RadioButton) super.findViewById(R.id.rb_freq_mid)).setChecked(true);
			break;
		case 3:
			((RadioButton) super.findViewById(R.id.rb_freq_low)).setChecked(true);
			break;
		case 4:
			((RadioButton) super.findViewById(R.id.rb_freq_rare))
					.setChecked(true);
			break;
		}
	}

	// 菜单选择
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// Up simply finishes, returning to whichever screen opened the settings.
			finish();
			break;
		}
		return true;
	}
}

/*
 * Feedback form with a contact field and a content field. Pressing submit hands this activity to
 * FeedbackSubmitListener, which works through the package-visible fields.
 */
package cn.zenlaza.news;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

import cn.zenlaza.widget.BaseActivity;

public class Feedback extends BaseActivity {
	private Button submitButton = null;
	EditText contactEdit = null;
	EditText contentEdit = null;
	/**
	 * These fields start null and onCreate never sets them, so filling them is left to the submit
	 * path.
	 */
	ArrayList<NameValuePair> params = null;
	String contact = null;
	String content = null;
	String time = null;
	String username = null;
	private ActionBar actionBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.show();
		submitButton = (Button) super.findViewById(R.id.btn_submit_feedback);
		contactEdit = (EditText) super.findViewById(R.id.edit_contact);
		contentEdit = (EditText) super.findViewById(R.id.edit_content);
		submitButton.setOnClickListener(new FeedbackSubmitListener(this));

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Returns true for every item; only home acts, by finishing the screen.
		switch (item.getItemId()) {

		case android.R.id.home:
			finish();
			break;
		}
		return true;
	}
}

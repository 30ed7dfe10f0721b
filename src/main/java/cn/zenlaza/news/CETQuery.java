/*
 * Lets the user enter a ticket number and a name and run a score query. onCreate binds the input
 * fields, the result views and their layout, a CetQueryHandler and a prepared progress dialog. The
 * query itself is left to CetQueryClickListener, which gets this activity and reaches these
 * package-visible fields through it.
 */
package cn.zenlaza.news;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zenlaza.adapter.ImageDownloader;

public class CETQuery extends Activity {
	private Button queryButton = null;
	private ActionBar actionBar = null;
	EditText ticketNumberEdit = null;
	EditText nameEdit = null;
	TextView nameView;
	TextView scoreView;
	TextView ticketNumberView;
	TextView schoolView;
	TextView resultView;
	CetQueryHandler handler;
	LinearLayout resultLayout;
	String result;
	Dialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cetquery);
		actionBar = this.getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		// The dialog is only built here, not shown; showing and dismissing it is left to the query
		// path.
		progressDialog = ImageDownloader.showProgressDialog(this, "查询中，请稍等。");
		nameView = (TextView) super.findViewById(R.id.txt_srt_name);
		scoreView = (TextView) super.findViewById(R.id.txt_str_score);
		resultView = (TextView) super.findViewById(R.id.txt_str_result);
		ticketNumberView = (TextView) super.findViewById(R.id.txt_str_examnum);
		schoolView = (TextView) super.findViewById(R.id.txt_str_school);
		resultLayout = (LinearLayout) super.findViewById(R.id.ll_result);
		// The handler is created before the button listener is attached, so it already exists when
		// any click can start a query.
		handler = new CetQueryHandler(this);

		queryButton = (Button) super.findViewById(R.id.btn_query);
		ticketNumberEdit = (EditText) super.findViewById(R.id.edit_student_id);
		nameEdit = (EditText) super.findViewById(R.id.edit_name);
		queryButton.setOnClickListener(new CetQueryClickListener(this));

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

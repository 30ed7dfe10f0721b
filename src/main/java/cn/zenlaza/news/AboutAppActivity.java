package cn.zenlaza.news;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

public class AboutAppActivity extends Activity {
	private ImageView logoView = null;
	private TextView titleView = null;
	private ActionBar actionBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aboutapp);

		actionBar = getActionBar();
		// Enabling the up arrow is what makes onOptionsItemSelected receive android.R.id.home.
		actionBar.setDisplayHomeAsUpEnabled(true);
		logoView = (ImageView) super.findViewById(R.id.icon_hut);
		titleView = (TextView) super.findViewById(R.id.title_CopyRight);
		logoView.setOnClickListener(new OpenUrlListener(this,
				"http://portal.example"));
		titleView.setOnClickListener(new CopyRightClickListener(this));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Every item is reported as handled by returning true, but only home does anything, by
		// finishing the activity.
		switch (item.getItemId()) {

		case android.R.id.home:
			finish();
			break;
		}
		return true;
	}
}

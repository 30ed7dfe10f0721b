/*
 * Detail screen for a job notice. It shows the title and time from the intent, applies the
 * app-wide text zoom to the WebView, and starts JobNewsDetailLoader to fetch the content, which
 * reaches the UI through JobNewsDetailHandler. The up arrow finishes the activity.
 */
package cn.zenlaza.news;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.TextView;

import cn.zenlaza.tools.MyApplication;

/**
 * 就业信息详细
 */
public class JobNewsDetail extends me.imid.swipebacklayout.lib.app.SwipeBackActivity {
	JobNewsDetailHandler handler;
	Intent intent = null;
	WebView webView = null;
	String contentHtml = "";
	TextView headerView = null;
	private ActionBar actionBar = null;
	private TextView titleView = null;
	private TextView timeView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newspaper_detail);

		actionBar = getActionBar();
		actionBar.show();
		actionBar.setDisplayHomeAsUpEnabled(true);

		headerView = (TextView) super.findViewById(R.id.txt_newspaper_header);
		intent = getIntent();
		// Created before the loader starts, so the loader always finds a handler to report to.
		handler = new JobNewsDetailHandler(this);

		titleView = (TextView) super.findViewById(R.id.txt_news_detail_title);
		titleView.setText(intent.getStringExtra("title"));
		timeView = (TextView) super.findViewById(R.id.txt_news_detail_time);
		timeView.setText(intent.getStringExtra("time"));

		webView = (WebView) super.findViewById(R.id.web_news_detail_content);
		// Uses MyApplication.textZoom as read at creation; later changes to it do not affect a
		// page that is already open.
		webView.getSettings().setTextZoom(MyApplication.textZoom);

		new JobNewsDetailLoader(this).start();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		}
		return true;
	}
}

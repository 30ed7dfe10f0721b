/*
 * Shows the detail page for one news item inside a WebView and offers sharing and up-navigation
 * from the action bar. onCreate puts up a wait dialog, builds the handler and starts the loader
 * thread, then reads the link and title extras. The id cut from the link feeds the share text that
 * the options menu builds, and the up arrow returns to MainView, clearing the activities above it.
 */
package cn.zenlaza.jwc;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ShareActionProvider;

import cn.zenlaza.adapter.ImageDownloader;
import cn.zenlaza.news.MainView;
import cn.zenlaza.news.R;
import cn.zenlaza.widget.BaseActivity;

public class JwcNewsDetail extends BaseActivity {
	Intent intent = null;
	WebView webView = null;
	Dialog progressDialog;
	String text = "";
	private String link;
	private String newsId;
	private String title;
	private ActionBar actionBar = null;
	NewsDetailHandler detailHelper;
	private ShareActionProvider shareProvider;
	int count = 0;
	int timeout = 8000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.newsdetail);
		actionBar = getActionBar();
		actionBar.show();
		actionBar.setDisplayHomeAsUpEnabled(true);

		progressDialog = ImageDownloader.createProgressDialog(this, "请稍等...");
		progressDialog.show();
		
		intent = getIntent();
		detailHelper = new NewsDetailHandler(this);
		new NewsDetailLoader(this).start();
		webView = (WebView) super.findViewById(R.id.webview);
		link = intent.getStringExtra("link");
		// Keeps the link from index 51 to its end as the id, so a link shorter than 51 characters
		// throws StringIndexOutOfBoundsException.
		newsId = link.substring(51, link.length());
		title = intent.getStringExtra("title");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.detail, menu);
		MenuItem shareItem = menu.findItem(R.id.menu_share);
		shareProvider = (ShareActionProvider) shareItem.getActionProvider();
		Intent i = new Intent(Intent.ACTION_SEND);
		// Share text is the title followed by a fixed web address ending in the id, so title and
		// newsId must already be set from onCreate.
		i.putExtra(
				Intent.EXTRA_TEXT,
				title
						+ "【长大校园通】http://app.campus.example/app/info_web.php?act=jwc&id="
						+ newsId);
		i.setType("text/plain");
		Intent.createChooser(i, "Share");
		shareProvider.setShareIntent(i);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			Intent intent = new Intent(this, MainView.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			break;
		}
		// Returns true for every item, including ids other than home, so selections are reported
		// as handled.
		return true;
	}
}

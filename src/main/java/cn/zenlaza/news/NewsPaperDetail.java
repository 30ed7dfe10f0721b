/*
 * Shows one newspaper article with swipe-back navigation: the title and time come from the
 * launching intent's extras, and the web view takes the app-wide text zoom. NewsPaperDetailLoader
 * is started only after the handler and views it is given access to are assigned. The share menu
 * builds a plain-text message from the title and the tail of the link extra. The home button
 * returns to NewsPaperNow instead of simply finishing.
 */
package cn.zenlaza.news;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ShareActionProvider;
import android.widget.TextView;

import cn.zenlaza.tools.MyApplication;

/**
 * 新闻纸文章详细
 */
public class NewsPaperDetail extends me.imid.swipebacklayout.lib.app.SwipeBackActivity {
	//分享气泡
	private ShareActionProvider shareProvider;

	NewsPaperDetailHandler handler;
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

		handler = new NewsPaperDetailHandler(this);

		titleView = (TextView) super.findViewById(R.id.txt_news_detail_title);
		titleView.setText(intent.getStringExtra("title"));
		timeView = (TextView) super.findViewById(R.id.txt_news_detail_time);
		timeView.setText(intent.getStringExtra("time"));

		webView = (WebView) super.findViewById(R.id.web_news_detail_content);
		// setTextZoom takes a percentage, so a MyApplication.textZoom of 100 keeps the default
		// size.
		webView.getSettings().setTextZoom(MyApplication.textZoom);

		// Started last, after handler, headerView and webView are set, because the loader is
		// handed this activity.
		new NewsPaperDetailLoader(this).start();
	}

	// 创建菜单
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.newspaper_detail, menu);

		MenuItem menuItem = menu.findItem(R.id.menu_share_shareProvider);
		shareProvider = (ShareActionProvider) menuItem.getActionProvider();
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		String link = intent.getStringExtra("link");
		// Keeps the final seven characters of the link as the id; a link ending in 0001234 gives
		// the id 0001234.
		String last = link.substring(link.length() - 7, link.length());
		shareIntent.putExtra(
				Intent.EXTRA_TEXT,
				intent.getStringExtra("title")
						+ "【校园通】http://online.campus.example/app/info_web.php?act=paper&id="
						+ last);
		shareIntent.setType("text/plain");
		Intent.createChooser(shareIntent, "Share");

		// The provider offers this intent to the share targets it lists.
		shareProvider.setShareIntent(shareIntent);
		return true;
	}

	// 菜单选择
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// CLEAR_TOP reuses an existing NewsPaperNow in the back stack and removes the
			// activities above it, including this one.
			Intent intent = new Intent(NewsPaperDetail.this, NewsPaperNow.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			break;
		}
		// Returns true for every item, so no selection falls through to default handling.
		return true;
	}
}

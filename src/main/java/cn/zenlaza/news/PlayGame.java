/*
 * Runs a web game in a WebView with JavaScript enabled. It loads the url extra from the launching
 * intent, and on API 17 and above exposes this activity to page scripts under the name wst. The
 * share menu builds a plain-text invitation from the name extra, and the home button returns to
 * ServerActivity.
 */
package cn.zenlaza.news;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ShareActionProvider;

/**
 * 游戏页面Activity
 */
public class PlayGame extends me.imid.swipebacklayout.lib.app.SwipeBackActivity {
	//分享气泡
	private ShareActionProvider shareProvider;

	private WebView webView = null;
	private String url;
	private Intent intent;
	private ActionBar actionBar = null;

	@SuppressLint("JavascriptInterface")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_play_game);

		actionBar = getActionBar();
		actionBar.show();
		actionBar.setDisplayHomeAsUpEnabled(true);

		intent = getIntent();
		url = intent.getStringExtra("url");

		webView = (WebView) super.findViewById(R.id.web_playGame);
		webView.getSettings().setJavaScriptEnabled(true);
		// Focus lets the page receive key input.
		webView.requestFocus();
		// Lets page scripts open windows without a user gesture.
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		// 4.2以前，页面脚本能经此接口对象反射执行任意代码
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			webView.addJavascriptInterface(this, "wst");
		}
		webView.loadUrl(url);
	}

	// 分享菜单item
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.play_game, menu);

		MenuItem menuItem = menu.findItem(R.id.menu_share_shareProvider);
		shareProvider = (ShareActionProvider) menuItem.getActionProvider();
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		// The game name from the intent goes inside a fixed sentence; a missing name appears as
		// the text null.
		shareIntent.putExtra(Intent.EXTRA_TEXT, "我在校园通玩"
				+ intent.getStringExtra("name") + "大家一起来快乐的玩耍。");
		shareIntent.setType("text/plain");
		Intent.createChooser(shareIntent, "Share");
		shareProvider.setShareIntent(shareIntent);
		return true;
	}

	// 菜单选择
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// Up goes to ServerActivity with CLEAR_TOP, which removes this game from the back
			// stack.
			Intent intent = new Intent(PlayGame.this, ServerActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			break;
		}
		return true;
	}

}

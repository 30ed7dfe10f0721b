/*
 * Shows one news article. Title, time and author come straight from the launching intent, while
 * the body is rendered in a WebView that DetailDataThread and DetailHandler fill after onCreate. A
 * CyanSdk comment toolbar is attached, keyed by the news id. The action bar offers a share link
 * built from the id and a collect toggle that inserts into or deletes from the collect_tb table.
 * The thread, the handler and DetailClickListener all get this activity and work through its
 * package-visible fields.
 */
package cn.zenlaza.news;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ShareActionProvider;
import android.widget.TextView;

import cn.zenlaza.adapter.ImageDownloader;
import cn.zenlaza.tools.AppUtils;
import cn.zenlaza.tools.MyApplication;
import cn.zenlaza.widget.BaseActivity;

import com.sohu.cyan.android.sdk.api.CyanSdk;

public class DetailActivity extends BaseActivity {
	WebView webView;
	private String time;
	private String title;
	String content = "";
	private String writer;
	private String click;
	private String column;
	/**
	 * Starts false on each launch and is flipped by the collect menu item, so it reflects only
	 * what this screen instance did.
	 */
	private Boolean collected = false;
	private String image;
	SQLiteDatabase database = null;
	Cursor cursor = null;
	String body;
	int newsId;
	private TextView titleView;
	private TextView timeView;
	private TextView authorView;
	TextView loadButton;
	private ActionBar actionBar = null;
	private ShareActionProvider shareProvider;
	Dialog progressDialog;
	private Intent intent;
	private CyanSdk cyanSdk;
	DetailHandler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail);

		handler = new DetailHandler(this);
		actionBar = this.getActionBar();
		actionBar.show();
		actionBar.setDisplayHomeAsUpEnabled(true);
		// The dialog is shown at once and left open for the loading path to dismiss.
		progressDialog = ImageDownloader.showProgressDialog(this, "加载中，请稍等...");
		progressDialog.show();

		titleView = (TextView) super.findViewById(R.id.txt_detail_title);
		timeView = (TextView) super.findViewById(R.id.txt_detail_time);
		authorView = (TextView) super.findViewById(R.id.txt_author);
		loadButton = (TextView) super.findViewById(R.id.btn_comment);
		loadButton.setOnClickListener(new DetailClickListener(this));

		webView = (WebView) super.findViewById(R.id.detail_web_content);
		// The text size follows the global MyApplication.textZoom value, which WebSettings reads
		// as a percentage.
		webView.getSettings().setTextZoom(MyApplication.textZoom);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.requestFocus();
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		// Exposes this activity to page script under the object name "wst"; this depends on the
		// JavaScript setting enabled above.
		webView.addJavascriptInterface(this, "wst");
		intent = this.getIntent();
		time = intent.getStringExtra("time");
		title = intent.getStringExtra("title");
		// The stored writer is read from the "witer" extra, while the displayed author comes from
		// the separate "author" extra.
		writer = intent.getStringExtra("witer");
		click = intent.getStringExtra("click");
		// Defaults to 0 when the extra is missing. The id keys the comment thread, the share link
		// and the collection row.
		newsId = intent.getIntExtra("id", 0);
		column = intent.getStringExtra("column");
		image = this.getIntent().getStringExtra("image");
		timeView.setText(this.getIntent().getStringExtra("time"));
		authorView.setText(this.getIntent().getStringExtra("author"));
		titleView.setText(this.getIntent().getStringExtra("title"));
		body = this.getIntent().getStringExtra("body");
		// Loads whatever content holds at this point, so the view has a document before
		// DetailDataThread runs. With a null base URL, relative links in the HTML are not resolved
		// against any site.
		webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
		cyanSdk = CyanSdk.getInstance(this);
		cyanSdk.addCommentToolbar(
				this,
				String.valueOf(newsId),
				title,
				"http://campus.example/app/info_web.html?id=" + newsId,
				"");
		// Started last, so the handler, the views and the intent-derived fields are all set before
		// the background work can use them.
		DetailDataThread detailDataThread = new DetailDataThread(this);
		detailDataThread.start();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		this.getMenuInflater().inflate(R.menu.detail, menu);
		shareProvider = (ShareActionProvider) menu.findItem(R.id.menu_share)
				.getActionProvider();
		// The shared text is the title, an app tag and the web URL for this newsId, sent as plain
		// text through the share provider.
		Intent shareItent = new Intent(Intent.ACTION_SEND);
		shareItent
				.putExtra(Intent.EXTRA_TEXT,
						title
								+ "【校园通】http://campus.example/app/info_web.html?id="
								+ newsId);
		shareItent.setType("text/plain");
		Intent.createChooser(shareItent, "Share");
		shareProvider.setShareIntent(shareItent);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {

		case android.R.id.home:
			finish();
			break;

		case R.id.menu_collect:
			// When not yet collected, a row is built from the intent fields and inserted; insert
			// returns -1 on failure, and collected then stays false. When collected, every row
			// with this news_id is deleted and the flag is cleared, so a second tap undoes the
			// first.
			if (collected != true) {
				try {
					ContentValues values = new ContentValues();
					values.put("news_id", newsId);
					values.put("news_title", title);
					values.put("news_time", time);
					values.put("news_click", click);
					values.put("news_column", column);
					values.put("news_body", body);
					values.put("news_image", image);
					values.put("news_writer", writer);
					long insertStatus = database.insert("collect_tb", null,
							values);
					if (insertStatus != -1) {
						collected = true;
						AppUtils.showToastMessage(this, "收藏成功！");

					} else {
						AppUtils.showToastMessage(this, "收藏失败！");
					}
					System.out.println("插入结果：" + insertStatus);
				} catch (SQLException e) {
					AppUtils.showToastMessage(this,
							"收藏失败，请测试或反馈信息。");
					// The exception message is passed to AppUtils.startBackgroundTask together
					// with this activity.
					AppUtils.startBackgroundTask(e.getMessage(), this);
					e.printStackTrace();
				}
			} else {
				AppUtils.showToastMessage(this, "取消收藏！");
				database.execSQL("delete from collect_tb where news_id="
						+ newsId);
				collected = false;
			}
			break;
		}
		return true;
	}
}

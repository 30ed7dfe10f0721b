/*
 * Search screen for the library catalogue. preQuery runs off the main thread and fetches page 1 of
 * results for the typed keyword. parseResult then dismisses the progress dialog and opens
 * LibBookList with that HTML and keyword.
 */
package cn.zenlaza.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;

import org.jsoup.Jsoup;

import cn.zenlaza.R;
import cn.zenlaza.adapter.ImageDownloader;
import cn.zenlaza.tools.AppConfig;

/**
 * 书目检索：输入关键字，查询第一页结果后交给 LibBookList 显示
 */
public class LibBookQuery extends Activity {
	/**
	 * Static, so all instances share one dialog reference, and each onCreate replaces it.
	 */
	static Dialog progressDialog;
	EditText keywordInput;
	Handler handler;
	String result;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lib_book_query);
		progressDialog = ImageDownloader.showProgressDialog(this, "查询中，请稍等。");
		handler = new LibBookQueryHandler(this);
		keywordInput = (EditText) super.findViewById(R.id.lib_keyword);
		super.findViewById(R.id.lib_btn_query).setOnClickListener(new SearchClickListener(this));
	}

	// 后台线程中调用：检索第一页，失败时 result 为 null
	void preQuery() {
		try {
			// The keyword is read here and again in parseResult; both reads must see the same text
			// so that later pages follow the query that was run.
			result = Jsoup.connect(AppConfig.libraryUrl + "search")
					.data("kw", keywordInput.getText().toString(), "page", "1")
					.timeout(5000).execute().body();
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
	}

	void parseResult() {
		progressDialog.dismiss();
		Intent intent = new Intent(this, LibBookList.class);
		// After a failed fetch result is null, and it is passed on unchanged.
		intent.putExtra("html", result);
		intent.putExtra("keyword", keywordInput.getText().toString());
		startActivity(intent);
	}
}

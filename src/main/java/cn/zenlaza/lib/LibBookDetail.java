/*
 * Shows a book's detail page in a WebView, using the HTML passed in the "html" intent extra.
 */
package cn.zenlaza.lib;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import cn.zenlaza.R;
import cn.zenlaza.tools.AppConfig;

/**
 * 书籍详情：显示图书馆返回的详情页
 */
public class LibBookDetail extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lib_book_detail);
		WebView webView = (WebView) super.findViewById(R.id.lib_book_detail);
		// With the library URL as base, relative links and images in the fetched HTML resolve
		// against the library site.
		webView.loadDataWithBaseURL(AppConfig.libraryUrl, getIntent().getStringExtra("html"), "text/html", "utf-8", null);
	}
}

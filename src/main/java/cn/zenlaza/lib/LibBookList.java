/*
 * Activity that shows library search results one page at a time. onCreate takes the first page's
 * HTML and the keyword from its intent and binds the books list to a StripedAdapter. It then
 * starts LibBookListThread in mode 0 to parse that HTML off the main thread, and results come back
 * through LibBookListHandler. Item clicks and the next-page button start further thread modes
 * through their listeners.
 */
package cn.zenlaza.lib;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import cn.zenlaza.R;
import cn.zenlaza.adapter.ImageDownloader;
import cn.zenlaza.adapter.StripedAdapter;
import cn.zenlaza.model.BookItem;

/**
 * 检索结果列表，一页一页地显示，点击一本书查看详情
 */
public class LibBookList extends Activity {
	Dialog progressDialog;
	String url;
	String html;
	String keyword;
	List<BookItem> books = new ArrayList<BookItem>();
	int currentCount;
	int totalCount;
	/**
	 * The page currently shown; mode 2 of the thread requests pageIndex + 1.
	 */
	int pageIndex = 1;
	Button nextPageButton;
	StripedAdapter adapter;
	Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lib_book_list);
		progressDialog = ImageDownloader.showProgressDialog(this, "加载中，请稍等...");
		handler = new LibBookListHandler(this);
		html = getIntent().getStringExtra("html");
		keyword = getIntent().getStringExtra("keyword");
		ListView bookListView = (ListView) super.findViewById(R.id.lib_book_list);
		adapter = new StripedAdapter(this, books);
		bookListView.setAdapter(adapter);
		bookListView.setOnItemClickListener(new BookItemClickListener(this));
		nextPageButton = (Button) super.findViewById(R.id.lib_next_page);
		nextPageButton.setOnClickListener(new NextPageClickListener(this));
		new LibBookListThread(this, 0).start();
	}
}

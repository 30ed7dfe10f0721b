/*
 * Saved-news screen. It reads every row of collect_tb into NewsItem objects, shows them through
 * SimpleRecordAdapter and lets MyCollectionItemClickListener open one. The rows are read once in
 * onCreate, so later changes to the table appear only after the activity is recreated.
 */
package cn.zenlaza.news;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import cn.zenlaza.adapter.SimpleRecordAdapter;
import cn.zenlaza.model.NewsItem;
import cn.zenlaza.tools.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏：列出collect_tb中收藏的新闻，点击打开保存的正文。
 */
public class MyCollection extends Activity {
	private ListView listView;
	private ActionBar actionBar;
	List<NewsItem> items = new ArrayList<NewsItem>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_collection);
		actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		listView = (ListView) super.findViewById(R.id.collection_list);
		// Reopened here because another screen may have closed the shared handle.
		if (MyApplication.database == null || !MyApplication.database.isOpen()) {
			MyApplication.database = openOrCreateDatabase("news_db.db", Context.MODE_PRIVATE, null);
		}
		// SELECT * returns columns in table order, so the indices below follow collect_tb as
		// MainView creates it; index 0 (_id) is skipped.
		Cursor cur = MyApplication.database.rawQuery("SELECT * FROM collect_tb", null);
		while (cur.moveToNext()) {
			NewsItem ni = new NewsItem();
			ni.setId(cur.getInt(1));
			ni.setTitle(cur.getString(2));
			ni.setTime(cur.getString(3));
			// news_time fills both time and date, because collect_tb has no separate date column.
			ni.setDate(cur.getString(3));
			ni.setClick(cur.getString(4));
			ni.setColumn(cur.getString(5));
			ni.setImage(cur.getString(6));
			ni.setBody(cur.getString(7));
			// Index 8 is news_writer, which is stored as the author.
			ni.setAuthor(cur.getString(8));
			items.add(ni);
		}
		// Closed once every row has been read; items already holds the data.
		cur.close();
		listView.setAdapter(new SimpleRecordAdapter(this, 0, items));
		listView.setOnItemClickListener(new MyCollectionItemClickListener(this));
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

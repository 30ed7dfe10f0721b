/*
 * Shows the stored push message history. onCreate starts PushMessageThread to read the rows into
 * messages, and PushMessageHandler builds the adapter on the main thread when the read finishes,
 * so adapter stays null until then. The menu clears the history through the same thread, opens the
 * push library's rich-media list, or opens the PushFont settings.
 */
package cn.zenlaza.news;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import cn.zenlaza.adapter.ContentListAdapter;
import cn.zenlaza.model.PushMessageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 推送消息历史主Activity
 */
public class PushMessage extends Activity {
	private ActionBar actionBar;
	ListView listView;
	TextView emptyView;
	List<PushMessageItem> messages;
	PushMessageHandler handler;
	ContentListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_push_message);

		actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.show();

		emptyView = (TextView) super.findViewById(R.id.txt_message_no);
		listView = (ListView) super.findViewById(R.id.list_messages);
		messages = new ArrayList<PushMessageItem>();
		listView.setOnItemClickListener(new PushMessageItemClickListener(this));
		// Created on the main thread before the thread starts, so the thread's messages are
		// handled on the main thread.
		handler = new PushMessageHandler(this);
		new PushMessageThread(this, 0).start();
	}

	// 创建菜单
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.message_func, menu);
		return true;

	}

	// 菜单选择
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_clear_message:
			new PushMessageThread(this,1).start();
			break;
		case R.id.menu_use_media:
			Intent intent = new Intent();
			// Opens the push library's media list activity by its class name.
			intent.setClassName(getBaseContext(),
					"com.baidu.android.pushservice.richmedia.MediaListActivity");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			break;
		case R.id.menu_rec_setting:
			Intent intent2 = new Intent(this, PushFont.class);
			// setFlags replaces any other flags with CLEAR_TOP alone.
			intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent2);
			break;
		case android.R.id.home:
			finish();
			break;
		}
		return true;

	}

}

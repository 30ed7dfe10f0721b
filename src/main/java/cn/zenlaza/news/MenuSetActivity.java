/*
 * Settings screen: a plain text list of six entries whose clicks MenuSetItemClickListener handles
 * by position; the up button closes the screen.
 */
package cn.zenlaza.news;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * 设置：用户、收藏、推送设置、检查更新、意见反馈、关于，顺序与MenuSetItemClickListener一致。
 */
public class MenuSetActivity extends Activity {
	private ListView listView;
	private ActionBar actionBar;
	/**
	 * Positions in this array are what MenuSetItemClickListener receives, so inserting or
	 * reordering entries changes which action each row starts.
	 */
	private String[] items = { "用户中心", "我的收藏", "推送设置", "检查更新", "意见反馈", "关于我们" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_set);
		actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		listView = (ListView) super.findViewById(R.id.menu_set_list);
		listView.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, items));
		listView.setOnItemClickListener(new MenuSetItemClickListener(this));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		}
		// Returns true for every item, including ones the switch ignores.
		return true;
	}
}

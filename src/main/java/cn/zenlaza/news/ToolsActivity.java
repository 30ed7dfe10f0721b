/*
 * Tools screen with swipe-back support. It shows a fixed list whose rows are built from matching
 * positions of the icon, title and intro arrays. Row clicks go to ToolsItemClickListener, and the
 * action bar up button closes the screen.
 */
package cn.zenlaza.news;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import cn.zenlaza.adapter.ImageTextAdapter;

/**
 * 实用信息界面
 * 
 */
public class ToolsActivity extends me.imid.swipebacklayout.lib.app.SwipeBackActivity {

	private ImageTextAdapter toolsAdapter = null;
	private ListView listView = null;

	// 三个值分别是图片资源，标题和介绍
	private int[] toolsIcons = { R.drawable.ic_public_black_24dp, R.drawable.ic_perm_contact_cal_black_24dp, 
			R.drawable.ic_history_black_24dp, R.drawable.ic_inbox_teal_24dp, R.drawable.fac_coming };
	private String[] toolsTitles = { "掌上图书馆", "课表查询", "成绩查询", "英语四六级", "敬请期待" };
	private String[] toolsIntro = { "内外网均可使用，学霸和学渣必不可少。", 
			"课表在手，再也找不到翘课的理由...", "随时随地，随心随意，", "英语四六级", "欢迎吐槽" };

	private ActionBar actionBar;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tool_activity);
		actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);// 设置返回按钮可用
		actionBar.show();// 显示动作栏

		listView = (ListView) super.findViewById(R.id.tool_list);
		// ImageTextAdapter receives all three arrays together with this activity.
		toolsAdapter = new ImageTextAdapter(this, toolsIcons, toolsTitles, toolsIntro);
		listView.setAdapter(toolsAdapter);
		listView.setOnItemClickListener(new ToolsItemClickListener(this));
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {// 动作栏回退按钮
		case android.R.id.home:
			finish();
			break;
		default:
			break;
		}
		// Returns true for every item, so the menu event counts as handled even when it is
		// ignored.
		return true;
	}
}

/*
 * Campus media menu on a swipe-back activity. Three parallel arrays feed ImageTextAdapter, one row
 * per index, and MobileMediaItemClickListener acts on the clicked row; the up button finishes the
 * activity.
 */
package cn.zenlaza.news;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import cn.zenlaza.adapter.ImageTextAdapter;

/**
 * 移动校媒界面
 * 
 */
public class MobileMedia extends me.imid.swipebacklayout.lib.app.SwipeBackActivity {

	private ImageTextAdapter mediaAdapter = null;
	private ListView listView = null;

	// 顺序与MobileMediaItemClickListener的行号一致：图片资源，标题和介绍
	private int[] mediaIcons = { R.drawable.media_tv, R.drawable.media_radio,
			R.drawable.media_paper, R.drawable.media_job, R.drawable.media_feedback };
	/**
	 * Must have the same length and order as mediaIcons and mediaIntro, because row i takes
	 * element i of each array.
	 */
	private String[] mediaTitles = { "有线电视新闻", "FM电台", "新闻纸", "就业信息", "意见反馈" };
	private String[] mediaIntro = { "校园电视台每日新闻", "点一首歌，送给想念的人",
			"校报电子版，往期随时翻阅", "招聘宣讲，一手掌握", "欢迎吐槽" };

	private ActionBar actionBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mobile_media);
		actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);// 设置返回按钮可用
		actionBar.show();

		listView = (ListView) super.findViewById(R.id.media_list);
		// Built only after the arrays exist; the listener below relies on the same row order.
		mediaAdapter = new ImageTextAdapter(this, mediaIcons, mediaTitles, mediaIntro);
		listView.setAdapter(mediaAdapter);
		listView.setOnItemClickListener(new MobileMediaItemClickListener(this));
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		default:
			break;
		}
		// Consumes every item, not only the home button.
		return true;
	}
}

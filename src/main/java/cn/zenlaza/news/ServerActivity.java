/*
 * Service menu screen with swipe-back support. It shows a fixed list whose rows are built from
 * matching positions of the icon, title and intro arrays. Row clicks go to
 * ServerItemClickListener, and the action bar up button closes the screen.
 */
package cn.zenlaza.news;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import cn.zenlaza.adapter.ImageTextAdapter;

/**
 * 服务界面
 */
public class ServerActivity extends me.imid.swipebacklayout.lib.app.SwipeBackActivity {

	private ActionBar actionBar;
	//自定义的带有显示图像的adapter
	private ImageTextAdapter listAdapter = null;
	private ListView listView = null;

	//三个值分别是图片资源，标题和介绍
	private int[] serverIcons = 
			{R.drawable.fac_service, R.drawable.fac_game, R.drawable.fac_yellow, R.drawable.fac_coming};
	private String[] serverTitles = 
		{"推送服务", "休闲游戏", "校园黄页", "敬请期待"};
	private String[] serverIntro = 
		{"猛戳设置个人推送喜好", "最热门的休闲小游戏，打发琐碎的时间还可以分享哦。", "掌握学校各单位联系方式", "你还想要..."};

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.server);
		actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);// 设置返回按钮可用
		actionBar.show();
		
		listView = (ListView) super.findViewById(R.id.server_list);
		// ImageTextAdapter receives all three arrays together with this activity.
		listAdapter = new ImageTextAdapter(this, serverIcons, serverTitles, serverIntro);
		listView.setAdapter(listAdapter);
		listView.setOnItemClickListener(new ServerItemClickListener(this));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {//动作栏回退按钮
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

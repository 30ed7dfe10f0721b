package cn.zenlaza.jwc;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zenlaza.news.ToolsActivity;

final class ToolsOpenListener implements DialogInterface.OnClickListener {
	/**
	 * 点击打开工具页面
	 */
	private JwcLoginPanel panel;
	
	ToolsOpenListener(JwcLoginPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

		// The panel's activity serves as the Intent context, so ToolsActivity opens on top of it.
		Intent intent = new Intent(panel.activity, ToolsActivity.class);
		panel.activity.startActivity(intent);
	}

}

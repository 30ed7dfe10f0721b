package cn.zenlaza.jwc;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zenlaza.news.ToolsActivity;

final class ToolsOpenListener implements DialogInterface.OnClickListener {
	/**
	 * 点击打开工具页面
	 */
	private KbQueryHandler handler;
	
	ToolsOpenListener(KbQueryHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

		// The handler's activity serves as the Intent context, so ToolsActivity opens on top of it.
		Intent intent = new Intent(handler.activity, ToolsActivity.class);
		handler.activity.startActivity(intent);
	}

}

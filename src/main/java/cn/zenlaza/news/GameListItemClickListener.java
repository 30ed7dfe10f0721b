/*
 * Passes the tapped game's url and title as extras to PlayGame; position indexes GameList.games
 * directly, so the adapter rows must match that list one to one.
 */
package cn.zenlaza.news;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 游戏列表点击：打开游戏页面，传入游戏地址和名称。
 */
final class GameListItemClickListener implements AdapterView.OnItemClickListener {
	private GameList activity;

	GameListItemClickListener(GameList activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		Intent intent = new Intent(activity, PlayGame.class);
		intent.putExtra("url", activity.games.get(position).getUrl());
		intent.putExtra("name", activity.games.get(position).getTitle());
		activity.startActivity(intent);
	}
}

/*
 * Lists games in a ListView. GameListLoader is started on creation, CoverAdapter wraps the public
 * games list, and taps go to GameListItemClickListener.
 */
package cn.zenlaza.news;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import cn.zenlaza.adapter.CoverAdapter;
import cn.zenlaza.model.GameItem;

public class GameList extends Activity {
	private ListView listView;
	public List<GameItem> games;
	CoverAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game_list);
		listView = (ListView) super.findViewById(R.id.list_game_list);
		games = new ArrayList<GameItem>();
		// 加载完成后由GameListLoader填入games并刷新列表
		new GameListLoader(this).execute();
		// The adapter wraps the same list the loader fills, which is why games is created before
		// both of them.
		adapter = new CoverAdapter(games, this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new GameListItemClickListener(this));
	}
}

package cn.zenlaza.news;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import cn.zenlaza.adapter.CoverAdapter;
import cn.zenlaza.model.GameItem;
import cn.zenlaza.tools.AppUtils;

public class GameList extends Activity {
	private ListView listView;
	public List<GameItem> games;
	private CoverAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game_list);
		listView = (ListView) super.findViewById(R.id.list_game_list);
		games = new ArrayList<GameItem>();
		try {
			@SuppressWarnings("unchecked")
			List<GameItem> games_temp = (List<GameItem>) new GameListLoader(
					this).execute().get();
			games = games_temp;
		} catch (Exception e) {
			AppUtils.startBackgroundTask(e.getMessage(), this);
			e.printStackTrace();
		}
		adapter = new CoverAdapter(games, this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new GameListItemClickListener(this));
	}
}

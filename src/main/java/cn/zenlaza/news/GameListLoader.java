/*
 * The background half parses the JSON array into GameItems. Any failure drops the whole batch: the
 * exception is kept in failure and null is returned, which onPostExecute treats as the error
 * signal.
 */
package cn.zenlaza.news;

import android.os.AsyncTask;

import cn.zenlaza.model.GameItem;
import cn.zenlaza.service.NewsService;
import cn.zenlaza.tools.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 从应用数据接口（act=games）获取休闲游戏列表。完成后在主线程填入GameList.games并刷新列表；失败时交给AppUtils.startBackgroundTask。
 */
final class GameListLoader extends AsyncTask<Void, Void, List<GameItem>> {
	private GameList activity;
	private Exception failure;

	GameListLoader(GameList activity) {
		this.activity = activity;
	}

	@Override
	protected final List<GameItem> doInBackground(Void... params) {
		List<GameItem> games = new ArrayList<GameItem>();
		try {
			JSONArray array = new JSONArray(NewsService.post("games"));
			for (int i = 0; i < array.length(); i++) {
				JSONObject o = array.getJSONObject(i);
				GameItem game = new GameItem();
				game.setTitle(o.getString("title"));
				// home and guest are optional and default to empty strings; title, imageUrl and
				// url are required, and a missing one fails the whole load.
				game.setHome(o.optString("home"));
				game.setGuest(o.optString("guest"));
				game.setImageUrl(o.getString("imageUrl"));
				game.setUrl(o.getString("url"));
				games.add(game);
			}
		} catch (Exception e) {
			failure = e;
			return null;
		}
		return games;
	}

	@Override
	protected final void onPostExecute(List<GameItem> result) {
		if (result == null) {
			AppUtils.startBackgroundTask(failure.getMessage(), activity);
			failure.printStackTrace();
			return;
		}
		// Appends to the games already listed, then refreshes the adapter on the main thread.
		activity.games.addAll(result);
		activity.adapter.notifyDataSetChanged();
	}
}

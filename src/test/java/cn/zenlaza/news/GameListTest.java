package cn.zenlaza.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zenlaza.Wait;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameListTest {

	@Test
	public void gamesShowWithCoversAndOpenInPlayGame() throws Exception {
		Wait.freshApp();
		GameList g = Robolectric.buildActivity(GameList.class).setup().get();
		ListView list = g.findViewById(R.id.list_game_list);
		Wait.until(() -> list.getChildCount() == 4);
		View row = list.getChildAt(1);
		assertEquals("贪吃蛇", ((TextView) row.findViewById(R.id.item_match_title)).getText().toString());
		assertEquals("吃得越多身体越长", ((TextView) row.findViewById(R.id.item_match_home)).getText().toString());
		ImageView cover = row.findViewById(R.id.item_match_image);
		Wait.until(() -> cover.getDrawable() != null);
		assertEquals(96, ((BitmapDrawable) cover.getDrawable()).getBitmap().getWidth());

		Wait.tap(list, 1);
		Intent play = shadowOf(g).getNextStartedActivity();
		assertEquals("贪吃蛇", play.getStringExtra("name"));
		PlayGame p = Robolectric.buildActivity(PlayGame.class, play).setup().get();
		WebView web = p.findViewById(R.id.web_playGame);
		assertEquals("http://portal.example/app/games/2.html", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void listAndCoversLoadWithoutHoldingTheScreen() throws Exception {
		Wait.freshApp();
		Robolectric.buildActivity(GameList.class).setup(); // the first screen of a run takes long to build
		CountDownLatch gate = Wait.holdTasks();
		GameList g = Robolectric.buildActivity(GameList.class).setup().get();
		assertEquals(1, gate.getCount());
		gate.countDown();
		ListView list = g.findViewById(R.id.list_game_list);
		Wait.until(() -> list.getChildCount() == 4);

		gate = Wait.holdTasks();
		View row = list.getAdapter().getView(2, null, list);
		assertEquals(1, gate.getCount());
		gate.countDown();
		ImageView cover = row.findViewById(R.id.item_match_image);
		Wait.until(() -> cover.getDrawable() != null);
	}
}

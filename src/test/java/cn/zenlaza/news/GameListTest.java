/*
 * Covers the game list. The screen loads four rows, fetches each row's cover image separately, and
 * a tap opens PlayGame with the game's name and page. The last part holds background tasks on a
 * latch to show that neither building the list nor fetching a cover blocks the calling thread.
 */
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
		// getChildCount counts laid-out rows, so four means every game row is on screen.
		Wait.until(() -> list.getChildCount() == 4);
		View row = list.getChildAt(1);
		assertEquals("贪吃蛇", ((TextView) row.findViewById(R.id.item_match_title)).getText().toString());
		assertEquals("吃得越多身体越长", ((TextView) row.findViewById(R.id.item_match_home)).getText().toString());
		ImageView cover = row.findViewById(R.id.item_match_image);
		// Covers are fetched apart from the row text, so the image is waited for on its own.
		Wait.until(() -> cover.getDrawable() != null);
		// A width of 96 shows that the bitmap was decoded from the served image.
		assertEquals(96, ((BitmapDrawable) cover.getDrawable()).getBitmap().getWidth());

		Wait.tap(list, 1);
		Intent play = shadowOf(g).getNextStartedActivity();
		assertEquals("贪吃蛇", play.getStringExtra("name"));
		PlayGame p = Robolectric.buildActivity(PlayGame.class, play).setup().get();
		WebView web = p.findViewById(R.id.web_playGame);
		// PlayGame loads the game's page straight into its WebView, so the last loaded URL
		// identifies the game.
		assertEquals("http://portal.example/app/games/2.html", shadowOf(web).getLastLoadedUrl());

		// neither the list nor a cover holds the screen while the server answers
		CountDownLatch gate = Wait.holdTasks();
		// Building the activity returns while the gate is still closed, so loading the list did
		// not run on this thread.
		ListView again = Robolectric.buildActivity(GameList.class).setup().get().findViewById(R.id.list_game_list);
		assertEquals(1, gate.getCount());
		gate.countDown();
		Wait.until(() -> again.getChildCount() == 4);
		gate = Wait.holdTasks();
		// Calling getView directly with no recycled view builds a fresh row, and that row starts
		// its own cover fetch under the held gate.
		ImageView next = again.getAdapter().getView(2, null, again).findViewById(R.id.item_match_image);
		assertEquals(1, gate.getCount());
		gate.countDown();
		Wait.until(() -> next.getDrawable() != null);
	}
}

/*
 * Checks that the service list shows four titled rows and that tapping each row starts its own
 * screen, with titles and screens paired by index.
 */
package cn.zenlaza.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServerActivityTest {

	@Test
	public void fourRowsOpenTheirServices() {
		ServerActivity a = Robolectric.buildActivity(ServerActivity.class).setup().get();
		ListView list = a.findViewById(R.id.server_list);
		String[] titles = { "推送服务", "休闲游戏", "校园黄页", "敬请期待" };
		Class<?>[] screens = { PushMessage.class, GameList.class, YellowPages.class, Feedback.class };
		assertEquals(4, list.getChildCount());
		for (int i = 0; i < 4; i++) {
			View row = list.getChildAt(i);
			assertEquals(titles[i], ((TextView) row.findViewById(R.id.textView1)).getText().toString());
			list.performItemClick(row, i, i);
			// getNextStartedActivity removes the intent it returns, so each pass of the loop sees
			// only the intent from its own row.
			assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		}
	}
}

/*
 * Checks the push message history screen against rows written straight into the database. Each
 * test first resets the app and runs the start screen, so the table exists before any row is
 * stored. Rows inserted through store are read back when the history screen is built. The tests
 * cover the list rows, the detail screen a tap opens, the clear menu item emptying both the list
 * and the table, the empty-state text, and the two menu items that start other screens.
 */
package cn.zenlaza.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.zenlaza.Wait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

	/** The app's start screen opens news_db.db and creates pushMsg_tb; received messages are rows there. */
	@Before
	public void startApp() {
		Wait.freshApp();
		Robolectric.buildActivity(MainView.class).setup();
	}

	/**
	 * Opens the database file by name on every call; mode 0 keeps it private to the app, and no
	 * cursor factory is passed.
	 */
	private static SQLiteDatabase db() {
		return RuntimeEnvironment.getApplication().openOrCreateDatabase("news_db.db", 0, null);
	}

	/**
	 * Column names must match the table the start screen creates. The insert result is not
	 * checked, so a bad column shows up later only as a missing list row.
	 */
	private static void store(String title, String time, String type, String content) {
		ContentValues v = new ContentValues();
		v.put("title", title);
		v.put("time", time);
		v.put("type", type);
		v.put("content", content);
		db().insert("pushMsg_tb", null, v);
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	@Test
	public void listsMessagesOpensOneAndClearsThem() throws Exception {
		store("期末考试安排", "2014-01-02 08:00", "通知", "请于18周参加考试");
		store("讲座预告", "2014-01-03 09:30", "讲座", "周五晚七点图书馆报告厅");
		PushMessage p = Robolectric.buildActivity(PushMessage.class).setup().get();
		ListView list = p.findViewById(R.id.list_messages);
		// Rows may arrive after setup, so the test waits until both are laid out. Child 1 is the
		// second row, which is the message stored second.
		Wait.until(() -> list.getChildCount() == 2);
		assertEquals(View.GONE, p.findViewById(R.id.txt_message_no).getVisibility());
		assertEquals("讲座预告", text(list.getChildAt(1), R.id.item_push_title));
		assertEquals("2014-01-03 09:30", text(list.getChildAt(1), R.id.item_push_time));
		assertEquals("讲座", text(list.getChildAt(1), R.id.item_push_type));

		// Position 1 selects the second stored message. The intent the list starts is handed to
		// the detail screen, which must show that message's title, content and type.
		list.performItemClick(list.getChildAt(1), 1, 1);
		Intent open = shadowOf(p).getNextStartedActivity();
		PushMsgDetail d = Robolectric.buildActivity(PushMsgDetail.class, open).setup().get();
		assertEquals("讲座预告", text(d.getWindow().getDecorView(), R.id.txt_msg_title));
		assertEquals("周五晚七点图书馆报告厅", text(d.getWindow().getDecorView(), R.id.txt_msg_content));
		assertEquals("讲座", text(d.getWindow().getDecorView(), R.id.txt_msg_type));

		// The test waits for the toast and then for the empty list, then counts the table rows
		// directly, so the clear is shown to reach the database and not only the view.
		shadowOf(p).clickMenuItem(R.id.menu_clear_message);
		Wait.until(() -> "推送缓存已清除".equals(ShadowToast.getTextOfLatestToast()));
		Wait.until(() -> list.getChildCount() == 0);
		assertEquals(0, db().rawQuery("SELECT * FROM pushMsg_tb", null).getCount());
	}

	@Test
	public void emptyHistoryShowsTheEmptyText() throws Exception {
		PushMessage p = Robolectric.buildActivity(PushMessage.class).setup().get();
		ListView list = p.findViewById(R.id.list_messages);
		// With no rows the adapter is still set, so waiting for it, rather than for a child count,
		// tells when loading is done. The empty text must then be visible.
		Wait.until(() -> list.getAdapter() != null);
		assertEquals(0, list.getAdapter().getCount());
		assertEquals(View.VISIBLE, p.findViewById(R.id.txt_message_no).getVisibility());
	}

	@Test
	public void menuOpensRichMediaListAndPushSettings() {
		PushMessage p = Robolectric.buildActivity(PushMessage.class).setup().get();
		// Only the started component names are checked: the first item opens the push library's
		// rich media list, the second the push settings screen.
		shadowOf(p).clickMenuItem(R.id.menu_use_media);
		assertEquals("com.baidu.android.pushservice.richmedia.MediaListActivity",
				shadowOf(p).getNextStartedActivity().getComponent().getClassName());
		shadowOf(p).clickMenuItem(R.id.menu_rec_setting);
		assertEquals(PushFont.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
	}
}

/*
 * Does PushMessage's database work on a background thread: action 0 reads every pushMsg_tb row
 * into the activity's messages list, and action 1 deletes all rows. Results reach the main thread
 * only as handler codes 0 to 3.
 */
package cn.zenlaza.news;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

import cn.zenlaza.model.PushMessageItem;
import cn.zenlaza.tools.MyApplication;

/**
 * 获取推送消息的线程
 */
public final class PushMessageThread extends Thread {
	private PushMessage activity;
	private int action;

	public PushMessageThread(PushMessage pushMessage, int action) {
		this.activity = pushMessage;
		this.action = action;
	}

	@Override
	public final void run() {
		// Reopens news_db.db when the shared handle exists but has been closed.
		if (MyApplication.database != null
				&& !MyApplication.database.isOpen()) {
			MyApplication.database = activity.openOrCreateDatabase(
					"news_db.db", Context.MODE_PRIVATE, null);
		}
		switch (action) {
		case 0:
			try {
				Cursor cursor = MyApplication.database.rawQuery(
						"SELECT * FROM pushMsg_tb", null);
				// An empty table or a null cursor sends code 1 instead of 0.
				if (cursor != null && cursor.getCount() > 0) {
					while (cursor.moveToNext()) {
						PushMessageItem r = new PushMessageItem();
						// Columns are read by position: 1 title, 2 time, 3 type, 4 content; column
						// 0 is not read.
						r.setTitle(cursor.getString(1));
						r.setTime(cursor.getString(2));
						r.setContent(cursor.getString(4));
						r.setType(cursor.getString(3));
						activity.messages.add(r);
					}
					activity.handler.sendEmptyMessage(0);
				} else {
					activity.handler.sendEmptyMessage(1);
				}
				if (cursor != null) {
					cursor.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
				e.getMessage();
				activity.handler.sendEmptyMessage(3);
			}
			break;
		case 1:
			try {
				MyApplication.database.execSQL("DELETE  FROM pushMsg_tb;");
				// Removing the table's sqlite_sequence entry restarts AUTOINCREMENT ids at 1 for
				// the next stored message.
				MyApplication.database
						.execSQL("DELETE FROM sqlite_sequence WHERE name= 'pushMsg_tb'");
				activity.handler.sendEmptyMessage(2);
			} catch (SQLException e) {
				e.printStackTrace();
				activity.handler.sendEmptyMessage(3);
				e.getMessage();
			}
			break;
		}
	}
}

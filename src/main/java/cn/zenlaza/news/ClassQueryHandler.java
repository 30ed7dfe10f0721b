/*
 * Applies ClassQueryThread results to the ClassQuery screen on the handler's looper. It switches
 * button labels and enabled state and keeps initState in step with the init outcome, 0 when ready
 * and 1 when a retry is needed. It also appends fetched rooms to the adapter's list.
 */
package cn.zenlaza.news;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.util.List;

import cn.zenlaza.tools.AppUtils;

final class ClassQueryHandler extends Handler {

	private ClassQuery query;
	
	ClassQueryHandler(ClassQuery classQuery){
		
		this.query = classQuery ;
	}
	@Override
	public final void handleMessage(Message msg) {

		// 0 init failed, 1 init done, 2 empty result or failed post, 3 rooms to add.
		switch (msg.what) {
		case 0:
			// 初始化异常
			query.freeRoomButton.setText("重试");
			query.usingRoomButton.setText("重试");
			query.usingRoomButton.setEnabled(true);
			query.freeRoomButton.setEnabled(true);
			// Setting 1 makes the next button click run init again instead of posting a query.
			query.initState = 1;
			Toast.makeText(query, "初始化异常", Toast.LENGTH_SHORT)
					.show();
			break;
		case 1:
			// 初始化成功
			query.usingRoomButton.setEnabled(true);
			query.freeRoomButton.setEnabled(true);
			query.freeRoomButton.setText("空教室");
			query.usingRoomButton.setText("使用中教室");
			query.initState = 0;
			break;
		case 2:
			//未获取到教室数据，重新初始化
			Toast.makeText(query, "很抱歉，获取异常", Toast.LENGTH_SHORT).show();
			// Restarts initialization in mode 0 so fresh __VIEWSTATE and session values replace
			// the ones that produced no rooms.
			new ClassQueryThread(query,0).start();

			break;
		case 3:
			// msg.obj is the list the worker built for this query; the shared rooms list is only
			// changed here on the handler's thread.
			query.rooms.addAll((List<AppUtils>) msg.obj);
			query.resultAdapter.notifyDataSetChanged();
			break;
		}
	}

}

/*
 * Starts the empty-room or in-use-room query, or re-runs initialization if the form state is not
 * ready. Both buttons use mode 1 of ClassQueryThread and differ only in the __EVENTTARGET they
 * set.
 */
package cn.zenlaza.news;

import android.view.View;

public final class ClassQueryClickListener implements View.OnClickListener {

	private ClassQuery query ;
	
	public ClassQueryClickListener(ClassQuery query){
		this.query = query;
	}
	
	@Override
	public final void onClick(View v) {
		// initState is 0 only after ClassQueryHandler reports a successful init; any other value
		// sends the click down the re-init path.
		if (query.initState == 0) {//初始化完成
			query.rooms.clear();// 每次查询只列出本次的教室
			query.resultAdapter.notifyDataSetChanged();
			switch (v.getId()) {
			case R.id.bt_empty:// 查询空教室
				query.eventTarget = "btFreeRoom";
				new ClassQueryThread(query,1).start();
				break;
			case R.id.bt_unempty:// 查询使用中教室
				query.eventTarget = "btUsingRoom";
				new ClassQueryThread(query,1).start();
				break;

			}
		} else {
			// While init runs, both buttons are disabled so no query can post without the
			// __VIEWSTATE and cookie it needs.
			query.freeRoomButton.setText("初始化中...");
			query.usingRoomButton.setText("初始化中...");
			query.usingRoomButton.setEnabled(false);
			query.freeRoomButton.setEnabled(false);
			new ClassQueryThread(query,0).start();
		}
	}
}

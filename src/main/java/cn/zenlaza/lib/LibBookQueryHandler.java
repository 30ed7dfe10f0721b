/*
 * Applies the background book query's outcome on the UI thread: what 0 has LibBookQuery parse its
 * result, and what 1 dismisses the shared static progress dialog and shows a short
 * connection-failure toast.
 */
package cn.zenlaza.lib;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

public final class LibBookQueryHandler extends Handler{
	private LibBookQuery query;
	public LibBookQueryHandler(LibBookQuery query) {
		this.query = query;
	}
	
	/* 
	 * 针对后台线程所发送过来的不同消息分别处理
	 * 0 图书查询成功，解析查询结果
	 * 1 图书查询失败，查询网页无法访问
	 */
	public final void handleMessage(Message message) {
		switch(message.what) {
		case 0:
			query.parseResult();
			break;
		case 1:
			LibBookQuery.progressDialog.dismiss();
			Toast.makeText(this.query, "很抱歉，长江大学图书馆连接不可用。", Toast.LENGTH_SHORT).show();
			break;
		}
	}
}

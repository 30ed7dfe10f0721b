/*
 * Applies background results to the LibLoadInfo screen on the UI thread: what 0 ends loading and
 * refreshes the list, and what 1 and 2 show renewal success or failure dialogs whose text is the
 * message bundle's "msg" string.
 */
package cn.zenlaza.lib;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

final class LibLoadInfoHandler extends Handler {
	private LibLoadInfo info;
	
	LibLoadInfoHandler(LibLoadInfo info) {
		this.info = info;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch(msg.what) {
		case 0:
			//加载个人信息
			info.progressDialog.dismiss();
			info.showInfo();
			info.adapter.notifyDataSetChanged();
			break;
			
		case 1:
			//续借成功，提示用户成功续借
			AlertDialog.Builder success = new AlertDialog.Builder(info);
			success.setTitle("续借成功").setMessage(msg.getData().getString("msg"))
					.setPositiveButton("确定", new SuccessDismissListener(this)).show();
			// After a successful renewal, a mode-0 RenewTask is started on a new thread while the
			// dialog is showing.
			new Thread(new RenewTask(info, 0)).start();
			break;
		
		case 2:
			//续借失败通知用户
			AlertDialog.Builder failure = new AlertDialog.Builder(info);
			failure.setTitle("续借失败").setMessage(msg.getData().getString("msg"))
					.setPositiveButton("确定", new FailureDismissListener(this)).show();
			break;
		
		}
	}
}

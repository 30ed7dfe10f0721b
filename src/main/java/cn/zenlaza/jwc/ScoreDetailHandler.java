/*
 * Updates a ScoreDetail screen according to the message code. Code 0 refreshes the list, starts a
 * follow-up ScoreQueryThread with code 1 and dismisses the progress dialog. Code 3 only refreshes
 * the list. Code 2 copies infoText into infoView. Codes 4 and 1 dismiss the progress dialog and
 * show an alert. Other codes are ignored.
 */
package cn.zenlaza.jwc;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

public final class ScoreDetailHandler extends Handler
{
	ScoreDetail detail;
	
	public ScoreDetailHandler(ScoreDetail detail) {
		this.detail = detail;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
		
		case 0:
			// 刷新列表并在后台再次查询
			detail.adapter.notifyDataSetChanged();
			new ScoreQueryThread(detail, 1).start();
			detail.progressDialog.dismiss();
			break;

		case 3:
			detail.adapter.notifyDataSetChanged();
			break;

		case 2:
			detail.infoView.setText(detail.infoText);
			break;

		case 4:
			// 非联网更新结果错误
			detail.progressDialog.dismiss();
			new AlertDialog.Builder(detail).setTitle("没有成绩")
					.setMessage("当前查询条件下还没有成绩！").setPositiveButton("确定", null).show();
			break;
		case 1:
			// 联网更新失败
			// 弹出提示框
			AlertDialog.Builder build = new AlertDialog.Builder(detail);
			build.setTitle("查询失败");
			build.setMessage("请确保你的网络可用并填写正确的用户名密码。");
			
			build.setPositiveButton("重试", new RetryQueryListener(this));
			build.setNegativeButton("取消", new LoginPageListener(this));
			// The dialog cannot be cancelled, so it closes only through its retry or login-page
			// button.
			build.setCancelable(false);
			build.show();

			detail.progressDialog.dismiss();
			break;
		default:
			break;
		}

	}
}

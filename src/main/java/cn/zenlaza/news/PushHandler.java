/*
 * Two-step message chain for the PushFont screen: what 0 starts PushFontThread with argument 1,
 * and what 1 shows the confirmation and closes the screen.
 */
package cn.zenlaza.news;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 推送设置消息处理器：标签设置完成后保存设置并提交反馈，完成后提示并关闭界面。
 */
public final class PushHandler extends Handler {
	private PushFont activity;

	public PushHandler(PushFont pushFont) {
		this.activity = pushFont;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// Any other what value is ignored.
			new PushFontThread(activity, 1).start();
			break;
		case 1:
			Toast.makeText(activity, "推送设置已保存", Toast.LENGTH_SHORT).show();
			activity.finish();
			break;
		}
	}
}

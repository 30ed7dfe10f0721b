/*
 * Runs PushFont work off the main thread, chosen by action: 0 applies the push tags, and 1 saves
 * the checkbox preferences and then sends feedback. Each action ends by sending its own number to
 * PushFont's handler.
 */
package cn.zenlaza.news;

/**
 * 设置百度推送标签或保存设置并提交反馈的线程。
 */
public final class PushFontThread extends Thread {
	private int action;
	private PushFont fontActivity;

	public PushFontThread(PushFont pushFont, int action) {
		this.fontActivity = pushFont;
		this.action = action;
	}

	@Override
	public final void run() {
		switch (action) {
		case 0:
			fontActivity.applyTags();
			fontActivity.handler.sendEmptyMessage(0);
			break;
		case 1:
			fontActivity.savePrefs();
			fontActivity.sendFeedback();
			fontActivity.handler.sendEmptyMessage(1);
			break;
		}
	}
}

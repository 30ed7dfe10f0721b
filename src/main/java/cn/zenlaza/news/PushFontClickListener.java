/*
 * Each click on the PushFont control starts a fresh PushFontThread with argument 0, so repeated
 * clicks start separate threads.
 */
package cn.zenlaza.news;

import android.view.View;

final class PushFontClickListener implements View.OnClickListener {
	private PushFont pushFont;

	PushFontClickListener(PushFont pushFont) {
		this.pushFont = pushFont;
	}

	@Override
	public final void onClick(View v) {
		PushFontThread pushFontThread = new PushFontThread(pushFont, 0);
		pushFontThread.start();
	}
}

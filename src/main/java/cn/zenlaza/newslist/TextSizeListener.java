/*
 * On every change of the seek bar, stores progress plus 80 as the text zoom value, both in
 * MyApplication.textZoom and in shared preferences under content_text_size. For example, progress
 * 20 stores 100. commit writes synchronously.
 */
package cn.zenlaza.newslist;

import android.content.SharedPreferences;
import android.widget.SeekBar;

import cn.zenlaza.tools.MyApplication;

final class TextSizeListener implements SeekBar.OnSeekBarChangeListener {
	private RightMenuFragment fragment;

	TextSizeListener(RightMenuFragment menuFragment) {
		this.fragment = menuFragment;
	}

	public final void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		MyApplication.textZoom = progress + 80;
		SharedPreferences.Editor editor = this.fragment.preferences.edit();
		editor.putInt("content_text_size", progress + 80);
		editor.commit();
	}

	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	public final void onStopTrackingTouch(SeekBar seekBar) {
	}
}

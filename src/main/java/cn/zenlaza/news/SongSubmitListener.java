/*
 * Submit handler for the song-request form: packs the five field texts as form pairs, runs
 * SongRequestTask, waits for its Boolean result and shows a success or failure toast.
 */
package cn.zenlaza.news;

import android.view.View;

import cn.zenlaza.asynctask.SongRequestTask;
import cn.zenlaza.tools.AppUtils;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

final class SongSubmitListener implements View.OnClickListener {
	private RadioActivity activity;

	SongSubmitListener(RadioActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("song", activity.songEdit.getText().toString()));
		params.add(new BasicNameValuePair("from", activity.fromEdit.getText().toString()));
		params.add(new BasicNameValuePair("to", activity.toEdit.getText().toString()));
		params.add(new BasicNameValuePair("message", activity.messageEdit.getText().toString()));
		// The date is sent exactly as shown in dateView; it is not parsed or checked here.
		params.add(new BasicNameValuePair("date", activity.dateView.getText().toString()));
		SongRequestTask task = new SongRequestTask(activity, params);
		task.execute();
		try {
			// get() holds this click handler until the task finishes. A null result fails the
			// Boolean unboxing and ends up in the catch below.
			if ((Boolean) task.get()) {
				AppUtils.showToastMessage(activity, "点歌成功！");
			} else {
				AppUtils.showToastMessage(activity, "点歌失败，请重试");
			}
		} catch (Exception e) {
			// Any failure, whether an interrupted wait or a task error, passes its message to
			// AppUtils.startBackgroundTask.
			AppUtils.startBackgroundTask(e.getMessage(), activity);
			e.printStackTrace();
		}
	}
}

/*
 * Posts feedback form fields in the background and reports whether the reply contained a 1. When
 * built with an Activity, the task shows a thanks toast and closes that Activity on success, or a
 * retry toast on failure. Without an Activity it posts silently.
 */
package cn.zenlaza.asynctask;

import android.app.Activity;
import android.os.AsyncTask;

import cn.zenlaza.tools.AppUtils;

import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

//提交意见反馈，服务器返回含1的内容表示成功
public final class FeedbackTask extends AsyncTask<Integer, Void, Boolean> {

	private ArrayList<NameValuePair> params = null;

	private Activity feedback = null;

	public FeedbackTask(ArrayList<NameValuePair> params) {
		this.params = params;
	}

	// 由反馈界面提交时，完成后提示结果
	public FeedbackTask(ArrayList<NameValuePair> params, Activity feedback) {
		this.params = params;
		this.feedback = feedback;
	}

	@Override
	protected final Boolean doInBackground(Integer... values) {
		// Stays false on a non-200 status or any exception, so onPostExecute treats both as
		// failure.
		Boolean success = false;
		try {
			HttpPost post = new HttpPost("http://portal.example/app/app_data.php");
			post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			HttpResponse response = new DefaultHttpClient().execute(post);
			if (response.getStatusLine().getStatusCode() == 200) {
				success = EntityUtils.toString(response.getEntity()).contains("1");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return success;
	}

	@Override
	protected final void onPostExecute(Boolean result) {
		// Built with the one-argument constructor, so there is nothing to notify.
		if (feedback == null) {
			return;
		}
		if(result){
			//添加反馈成功
			AppUtils.showToastMessage(feedback,"感谢您的反馈！您的支持是我们最大的动力。");
			// The screen closes only on success, so after a failure the user can retry with the
			// text still in place.
			feedback.finish();
		}else{
			AppUtils.showToastMessage(feedback,"很抱歉！反馈信息提交失败，请重试。");
		}
	}
}

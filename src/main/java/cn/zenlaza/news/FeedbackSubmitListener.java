package cn.zenlaza.news;

import android.view.View;

import cn.zenlaza.asynctask.FeedbackTask;
import cn.zenlaza.tools.AppUtils;
import cn.zenlaza.tools.MyApplication;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Collects the feedback text and contact, stamps the local time as yyyy-MM-dd HH:mm:ss and takes
 * the username from MyApplication.authToken. It packs these with act=feedback into five name-value
 * pairs on the Feedback activity. A FeedbackTask sends them only when the content is non-empty;
 * otherwise a toast asks for content.
 */
final class FeedbackSubmitListener implements View.OnClickListener {
	
	private Feedback feedback ;
	
	FeedbackSubmitListener(Feedback feedback){
		this.feedback = feedback ;
	}
	
	@Override
	public final void onClick(View v) {
		feedback.content = feedback.contentEdit.getText().toString();
		feedback.contact = feedback.contactEdit.getText().toString(); 
		//系统当前时间转化成字符串
		feedback.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		feedback.username = MyApplication.authToken;				

		// A new list replaces any from an earlier click, so retries never send duplicate pairs.
		feedback.params = new ArrayList<NameValuePair>();
		feedback.params.add(new BasicNameValuePair("act", "feedback"));
		feedback.params.add(new BasicNameValuePair("content", feedback.content));
		feedback.params.add(new BasicNameValuePair("time", feedback.time));
		feedback.params.add(new BasicNameValuePair("contact", feedback.contact));
		feedback.params.add(new BasicNameValuePair("username", feedback.username));
		//判断提交的内容是否为空
		if(!feedback.content.equals(null) && !feedback.content.equalsIgnoreCase("")){
			//启动异步任务
			FeedbackTask task = new FeedbackTask(feedback.params, feedback);
			// The task takes no input values; the form data reaches it through the constructor.
			task.execute(new Integer[0]);	
		}else{
			AppUtils.showToastMessage(feedback,"请输入反馈内容");
		}
	}
}

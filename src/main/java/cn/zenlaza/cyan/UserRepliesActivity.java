/*
 * Lists new replies fetched by the SDK's getUserNewReply, reusing the comment replies layout and
 * its header. The first page of 30 goes to UserRepliesListener, which fills the comment list, sets
 * the adapter and binds the load-more button.
 */
package cn.zenlaza.cyan;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ListView;

import com.sohu.cyan.android.sdk.api.CyanSdk;
import com.sohu.cyan.android.sdk.exception.CyanException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import cn.zenlaza.newslist.R;

public class UserRepliesActivity extends Activity {
	CyanSdk sdk;
	/**
	 * Starts at 1 to match the first request. LoadMoreUserRepliesClickListener increments it before
	 * each further request.
	 */
	int pageIndex=1;
	/**
	 * Grows with the first page and with each later page; the adapter reads it directly.
	 */
	List<HashMap<String,Object>> comments=new ArrayList<HashMap<String,Object>>();
	SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm",Locale.getDefault());
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment_replies_list);
		LayoutInflater inflater=(LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
		ListView listView=(ListView) this.findViewById(R.id.comment_replies_list);
		sdk=CyanSdk.getInstance(UserRepliesActivity.this);
		//添加头部评论框
		listView.addHeaderView(inflater.inflate(R.layout.comment_replies_list_header,null));
		//获取回复列表
		try {
			// The call itself can throw CyanException; it is only printed, leaving the list with
			// just its header and no load-more handler.
			sdk.getUserNewReply(1,30,new UserRepliesListener(UserRepliesActivity.this,listView));
		} catch (CyanException e) {
			e.printStackTrace();
		}
	}
}

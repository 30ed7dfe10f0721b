/*
 * Shows a topic's comments: on creation it adds a header to the list and asks the Cyan SDK to load
 * a topic, and TopicLoadListener then records the topic id, fills the comment list and sets the
 * adapter.
 */
package cn.zenlaza.cyan;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ListView;

import com.sohu.cyan.android.sdk.api.CyanSdk;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import cn.zenlaza.newslist.R;

public class CommentListActivity extends Activity {
	CyanSdk sdk;
	int pageIndex=1;
	/**
	 * Zero until TopicLoadListener sets it from the response; the post listeners read it.
	 */
	long topicId;
	/**
	 * Filled by TopicLoadListener with one map per comment, hot comments first, and shown through
	 * CommentAdapter.
	 */
	List<HashMap<String,Object>> comments=new ArrayList<HashMap<String,Object>>();
	SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm",Locale.getDefault());
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment_list);
		LayoutInflater inflater=(LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
		ListView listView=(ListView) this.findViewById(R.id.comment_list);
		sdk=CyanSdk.getInstance(this);
		//添加头部评论框
		listView.addHeaderView(inflater.inflate(R.layout.comment_list_header,null));
		// Requests page pageIndex with 30 comments per page.
		sdk.loadTopic("20131125", " ", "title",null, 30, pageIndex, new TopicLoadListener(CommentListActivity.this, listView));
	}

	
	
}

/*
 * Shows the replies to one comment: the topic and comment ids come from the launching intent, a
 * header is added to the list, and the Cyan SDK is asked for the first page of replies, which
 * RepliesRequestListener receives along with the list view.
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

public class CommentRepliesActivity extends Activity {
	CyanSdk sdk;
	long topicId;
	long commentId;
	int pageIndex=1;
	List<HashMap<String,Object>> comments=new ArrayList<HashMap<String,Object>>();
	SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm",Locale.getDefault());
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// A missing extra gives 0, and that 0 is passed to commentReplies unchanged.
		topicId=getIntent().getLongExtra("topic_id",0);
		commentId=getIntent().getLongExtra("comment_id", 0);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment_replies_list);
		LayoutInflater inflater=(LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
		ListView listView=(ListView) this.findViewById(R.id.comment_replies_list);
		sdk=CyanSdk.getInstance(this);
		//添加头部评论框
		listView.addHeaderView(inflater.inflate(R.layout.comment_replies_list_header,null));
		// Page 1 with 30 replies per page; pageIndex is not read here.
		sdk.commentReplies(topicId, commentId, 1, 30, new RepliesRequestListener(CommentRepliesActivity.this,listView));
	}
	
}

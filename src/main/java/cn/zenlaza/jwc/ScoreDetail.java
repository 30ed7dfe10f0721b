/*
 * Score screen opened with the login session cookie. It binds an initially empty list of maps to
 * item_score rows through SimpleAdapter, shows the progress dialog and starts ScoreQueryThread
 * mode 0. The thread fills scores, infoText and pageCount and hands rows over through
 * ScoreDetailHandler, so the list grows in place as pages arrive.
 */
package cn.zenlaza.jwc;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.zenlaza.R;
import cn.zenlaza.adapter.ImageDownloader;

/**
 * 成绩列表：第一页先显示，其余页和学生信息在后台接着查
 */
public class ScoreDetail extends Activity {
	BaseAdapter adapter;
	Dialog progressDialog;
	TextView infoView;
	String infoText;
	ScoreDetailHandler handler;
	// 登录时得到的会话
	String cookie;
	List<Map<String, String>> scores;
	int pageCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jwc_score);
		cookie = getIntent().getStringExtra("cookie");
		infoView = (TextView) findViewById(R.id.txt_score_info);
		scores = new ArrayList<Map<String, String>>();
		// These four keys match the ones ScoreQueryThread.parse puts in each row; renaming one
		// side blanks that column.
		adapter = new SimpleAdapter(this, scores, R.layout.item_score,
				new String[] { "course", "credit", "score", "term" },
				new int[] { R.id.item_score_course, R.id.item_score_credit, R.id.item_score_score, R.id.item_score_term });
		((ListView) findViewById(R.id.list_score)).setAdapter(adapter);
		handler = new ScoreDetailHandler(this);
		progressDialog = ImageDownloader.showProgressDialog(this, "查询中，请稍等。");
		((Button) findViewById(R.id.btn_score_query)).setOnClickListener(new QueryClickListener(this));
		progressDialog.show();
		new ScoreQueryThread(this, 0).start();
	}
}

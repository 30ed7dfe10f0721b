/*
 * Displays one push message from four intent extras, title, time, content and type, each in its
 * own TextView; a missing extra leaves its view empty.
 */
package cn.zenlaza.news;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * 消息细节Activity
 */
public class PushMsgDetail extends Activity {
	private ActionBar actionBar;
	private TextView titleView;
	private TextView timeView;
	private TextView contentView;
	private TextView typeView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_push_msg_detail);

		actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.show();

		titleView = (TextView) super.findViewById(R.id.txt_msg_title);
		timeView = (TextView) super.findViewById(R.id.txt_msg_time);
		contentView = (TextView) super.findViewById(R.id.txt_msg_content);
		typeView = (TextView) super.findViewById(R.id.txt_msg_type);

		Intent intent = getIntent();
		titleView.setText(intent.getStringExtra("title"));
		timeView.setText(intent.getStringExtra("time"));
		contentView.setText(intent.getStringExtra("content"));
		typeView.setText(intent.getStringExtra("type"));
	}
}

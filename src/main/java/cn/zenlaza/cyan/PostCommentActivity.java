/*
 * Reads the target topic id and the anonymous flag from the intent and keeps the SDK instance and
 * the text field in fields. The submit button goes to PostSubmitClickListener, which reads those
 * fields when clicked.
 */
package cn.zenlaza.cyan;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.sohu.cyan.android.sdk.api.CyanSdk;

import cn.zenlaza.newslist.R;

/**
 * Posts one comment on the topic of the launching intent, anonymously when "anonymouse" is set.
 */
public class PostCommentActivity extends Activity {
	CyanSdk sdk;
	long topicId;
	boolean anonymous;
	EditText contentEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_post_comment);
		// Defaults to 0 when the extra is missing.
		topicId=getIntent().getLongExtra("topic_id", 0);
		// The key is spelled anonymouse, so launching code must use that spelling.
		anonymous=getIntent().getBooleanExtra("anonymouse", false);
		sdk=CyanSdk.getInstance(this);
		contentEdit=(EditText) findViewById(R.id.post_comment_content);
		Button submitButton=(Button) findViewById(R.id.post_comment_submit);
		submitButton.setOnClickListener(new PostSubmitClickListener(this));
	}
}

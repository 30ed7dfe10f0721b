/*
 * Registration screen that holds the widgets and network state shared with its listeners and with
 * the CaptchaThread workers. onCreate wires each widget to a listener that starts one worker mode.
 * It then starts mode 0 at once, which fetches the captcha and the session cookie that the later
 * modes send.
 */
package cn.zenlaza.news;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.nodes.Document;

/**
 * 注册界面
 * 
 */
public class RegisterActivity extends Activity {
	// 注册按钮
	private Button submitButton = null;
	// 学号
	EditText accountEdit = null;
	// 验证码
	EditText codeEdit = null;
	// 提示状态
	TextView statusText = null;
	// 验证码图片
	ImageView capchaView = null;
	// 把线程的结果显示到界面上
	RegisterHandler handler = null;
	/**
	 * response, document and cookies are written by the mode 0 worker thread, not on the UI
	 * thread.
	 */
	Connection.Response response;
	// Document，用于查找验证码地址
	Document document;
	// Cookies，用于注册时连接
	Map<String, String> cookies;

	/**
	 * Starts as the registration page address and is replaced by the captcha image address once
	 * mode 0 runs.
	 */
	String captchaUrl = "http://bbs.campus.example/member.php?mod=reg";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		// The handler is created before any worker starts, because every worker posts its result
		// to it.
		handler = new RegisterHandler(this);
		submitButton = (Button) super.findViewById(R.id.registerButton);// 注册按钮
		accountEdit = (EditText) super.findViewById(R.id.accountEdit);// 学号
		codeEdit = (EditText) super.findViewById(R.id.codeEdit);
		statusText = (TextView) super.findViewById(R.id.statusText);
		capchaView = (ImageView) super.findViewById(R.id.capchaView);
		accountEdit.setOnClickListener(new ClearClickListener(this));
		accountEdit.setOnFocusChangeListener(new FocusCheckListener(this));
		codeEdit.addTextChangedListener(new CodeTextWatcher(this));
		submitButton.setOnClickListener(new SubmitClickListener(this));
		// Started last, after every field the worker reads or writes has been set.
		new CaptchaThread(RegisterActivity.this, 0).start();
	}
}

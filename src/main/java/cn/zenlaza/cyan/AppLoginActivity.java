package cn.zenlaza.cyan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;

import cn.zenlaza.adapter.ImageDownloader;
import cn.zenlaza.asynctask.LoginTask;
import cn.zenlaza.newslist.R;

public class AppLoginActivity extends Activity {
	Dialog progressDialog;
	
	/**
	 * Runs LoginTask off the main thread; its answer reaches the handler, which passes it to
	 * loginResult.
	 */
	final void login(String username,String password,LoginHandler handler){
		LoginTask task=new LoginTask(handler);
		task.execute(username,password);
	}
	
	/**
	 * A failed request yields "", which the length check turns into "error". The progress dialog
	 * is dismissed on every path that reaches it.
	 */
	final String loginResult(String userid){
		progressDialog.dismiss();
		// Results of four characters or fewer count as failure. For example, "1234" gives "error",
		// while "12345" is returned as is.
		if(userid.length()<=4){
			return "error";
		}
		return userid;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_app_login);
		Button btn=(Button) findViewById(R.id.app_login_btn);
		// Created once here and shown or dismissed by LoginClickListener and loginResult().
		progressDialog=ImageDownloader.createProgressDialog(this, "登录中...");
		btn.setOnClickListener(new LoginClickListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.app_login, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()){
		  // Opens the forum registration page through ACTION_VIEW.
		  case R.id.login_register:
		  	Intent intent=new Intent();
		  	intent.setAction("android.intent.action.VIEW");
			Uri url=Uri.parse("http://bbs.campus.example/member.php?mod=reg");
			intent.setData(url);
		  	startActivity(intent);
		  	break;
		  case android.R.id.home:
		  	finish();
		  	break;
		}
		// Returns true for every item, including ids not matched above.
		return true;
	}
	
	
}

/*
 * Yellow-pages search screen. onCreate builds the search handler and the loading dialog, and wires
 * the search button to YellowPagesSearchListener; each helper receives this activity. results
 * starts null, and whatever it holds is put on screen only when showResults is called.
 */
package cn.zenlaza.news;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import cn.zenlaza.adapter.ContactAdapter;
import cn.zenlaza.adapter.ImageDownloader;
import cn.zenlaza.model.Contact;

import java.util.List;

/**
 * <h1>黄页搜索界面</h1>
 * 
 */
public class YellowPages extends Activity {
	// fields
	public String keyword;
	Dialog progressDialog;
	private ActionBar actionBar;
	// view
	public EditText searchEdit;
	private Button searchButton;
	private ListView resultList;
	// data
	private ContactAdapter resultAdapter;
	List<Contact> results = null;
	// helper
	YellowPagesHandler searchHelper;

	/**
	 * Builds a new adapter on each call instead of updating the old one, so results must already
	 * hold the list to show.
	 */
	public final void showResults() {// 结果展示
		resultAdapter = new ContactAdapter(this, results);
		resultList.setAdapter(resultAdapter);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yellow_pages);
		actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);// 设置返回按钮可用
		searchHelper = new YellowPagesHandler(this);
		// The loading dialog is only created here; it is not shown in this file.
		progressDialog = ImageDownloader.createLoadingDialog(this, "正在查询...");
		searchButton = (Button) super.findViewById(R.id.yellow_search_button);
		searchButton.setOnClickListener(new YellowPagesSearchListener(this));
		resultList = (ListView) super.findViewById(R.id.yellow_result_list);
		// searchEdit is looked up after the button listener is set. This still works because
		// clicks are dispatched only after onCreate returns.
		searchEdit = (EditText) super.findViewById(R.id.yellow_search_edit);
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {// 动作栏回退按钮
		case android.R.id.home:
			finish();
			break;
		default:
			break;
		}
		// Closes the screen on the up button and returns true for every item.
		return true;
	}
}

/*
 * Library entry screen that holds the reader id and password inputs; both buttons use
 * LibraryClickListener, which tells them apart by view id.
 */
package cn.zenlaza.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import cn.zenlaza.R;

/**
 * 掌上图书馆：书目检索和我的借阅（读者证号、密码）两个入口
 */
public class LibraryActivity extends Activity {
	/**
	 * Read by LibraryClickListener when it opens the loan screen.
	 */
	EditText readerIdInput;
	EditText passwordInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_library);
		readerIdInput = (EditText) super.findViewById(R.id.lib_reader_id);
		passwordInput = (EditText) super.findViewById(R.id.lib_reader_password);
		super.findViewById(R.id.lib_btn_search).setOnClickListener(new LibraryClickListener(this));
		super.findViewById(R.id.lib_btn_loan).setOnClickListener(new LibraryClickListener(this));
	}
}

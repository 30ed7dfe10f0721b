/*
 * Subscription settings screen. It reads stored column choices from a private preferences file and
 * ticks the checkbox for each stored column number. Saving is left to SubscribeSaveListener, which
 * receives this activity and can reach its package-visible checkboxes, preferences and editor.
 */
package cn.zenlaza.news;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.CheckBox;

public class Subscrible extends Activity {
	// 动作栏
	private ActionBar actionBar;
	// 保存按钮
	private Button saveButton = null;

	// 复选框集合
	CheckBox column34Box = null;
	CheckBox column35Box = null;
	CheckBox column36Box = null;
	CheckBox column8Box = null;
	CheckBox column41Box = null;
	CheckBox column6Box = null;
	CheckBox column33Box = null;

	// 首选项变量
	SharedPreferences prefs = null;
	/**
	 * Opened once in onCreate and kept as a field, so classes in the same package can use it.
	 */
	SharedPreferences.Editor editor;
	
	int selectedCount = 0;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.subscrible);

		actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);// 设置返回按钮可用
		actionBar.show();

		prefs = getSharedPreferences("sp_cloumn_item", Context.MODE_PRIVATE);
		editor = prefs.edit();// 编辑首选项

		saveButton = (Button) super.findViewById(R.id.sub_button);// 保存按钮

		saveButton.setOnClickListener(new SubscribeSaveListener(this));
		column34Box = (CheckBox) super.findViewById(R.id.c34);
		column35Box = (CheckBox) super.findViewById(R.id.c35);
		column36Box = (CheckBox) super.findViewById(R.id.c36);
		column8Box = (CheckBox) super.findViewById(R.id.c8);
		column41Box = (CheckBox) super.findViewById(R.id.c41);
		column6Box = (CheckBox) super.findViewById(R.id.c6);
		column33Box = (CheckBox) super.findViewById(R.id.c33);

		// Slots 4 up to cloumn_num minus 1 hold column numbers, each keyed by its slot index as
		// text. With no stored count, the default of 4 makes the loop run zero times. For example,
		// a count of 6 reads keys "4" and "5", and stored values 8 and 41 tick column8Box and
		// column41Box.
		int count = prefs.getInt("cloumn_num", 4);
		for(int i=4; i<count; i++){
			// A missing key reads as 0 and, like any other number not listed below, ticks nothing.
			switch (prefs.getInt(String.valueOf(i), 0)) {//将订阅设置反映在复选框上
			case 6:
				column6Box.setChecked(true);
				break;
			case 8:
				column8Box.setChecked(true);
				break;
			case 33:
				column33Box.setChecked(true);
				break;
			case 34:
				column34Box.setChecked(true);
				break;
			case 35:
				column35Box.setChecked(true);
				break;
			case 36:
				column36Box.setChecked(true);
				break;
			case 41:
				column41Box.setChecked(true);
				break;
			default:
				break;
			}
		}

	}// 方法结束

	/**
	 * Closes the screen on the up button and returns true for every item.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {// 动作栏回退按钮
		case android.R.id.home:
			finish();
			break;
		default:
			break;
		}
		return true;
	}// 确认菜单结束
}

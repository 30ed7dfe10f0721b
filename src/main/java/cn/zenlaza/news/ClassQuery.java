/*
 * Classroom query screen with spinners for year, term and campus, three text fields, and buttons
 * for a free-room query and an in-use-room query. onCreate fills the spinners with defaults
 * derived from the current date and disables both buttons under an initializing label. It then
 * starts ClassQueryThread with 0. The thread, the click listeners and ClassQueryHandler all get
 * this activity and share its package-visible fields, such as cookies, viewState, eventValidation,
 * document and the rooms list.
 */
package cn.zenlaza.news;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.nodes.Document;

import cn.zenlaza.adapter.ToolItemAdapter;
import cn.zenlaza.tools.AppUtils;

public class ClassQuery extends Activity {
	Button freeRoomButton;
	Button usingRoomButton;
	Spinner yearSpinner;
	Spinner termSpinner;
	Spinner campusSpinner;
	EditText weeksEdit;
	EditText weekdayEdit;
	EditText sectionsEdit;
	private ListView resultList;
	// List和ListView所必需的组件
	ToolItemAdapter resultAdapter;
	/**
	 * This is the same list instance that the ToolItemAdapter wraps, so its contents are what the
	 * result list displays.
	 */
	List<AppUtils> rooms;
	// 选项内容
	private String[] termOptions;
	private String[] campusOptions;
	/**
	 * Holds the four most recent academic start years, newest first, filled in onCreate.
	 */
	private String[] yearOptions = new String[4];
	String responseBody = "";
	String eventTarget = "";
	int initState = 0;

	// 查询参数
	private int currentYear;
	private int currentTerm;

	// 网络请求相关
	ClassQueryHandler handler;
	String eventValidation;
	String viewState;
	Connection.Response response = null;
	Map<String, String> cookies;
	Document document;

	// actionBar
	private ActionBar actionBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_classquery);

		actionBar = this.getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);

		freeRoomButton = (Button) super.findViewById(R.id.bt_empty);
		usingRoomButton = (Button) super.findViewById(R.id.bt_unempty);
		yearSpinner = (Spinner) super.findViewById(R.id.sp_year_class);
		termSpinner = (Spinner) super.findViewById(R.id.sp_term_class);
		campusSpinner = (Spinner) super.findViewById(R.id.sp_campus);
		weeksEdit = (EditText) super.findViewById(R.id.edit_course_name);
		weekdayEdit = (EditText) super.findViewById(R.id.edit_teacher);
		sectionsEdit = (EditText) super.findViewById(R.id.edit_classroom);
		resultList = (ListView) super.findViewById(R.id.list_class_result);
		handler = new ClassQueryHandler(this);

		// 设置选项
		termOptions = new String[] { "上", "下" };
		campusOptions = new String[] { "东", "南", "西", "医", "文", "工", "研", "武" };
		Calendar calendar = Calendar.getInstance();
		// 默认查询
		if (calendar.get(Calendar.MONTH) >= 8) {
			currentYear = calendar.get(Calendar.YEAR);
			currentTerm = 0;
		} else {
			currentYear = calendar.get(Calendar.YEAR) - 1;
			currentTerm = 1;
		}
		// If currentYear is Y, the options become Y, Y-1, Y-2 and Y-3 at indices 0 to 3.
		for (int i = 0; i < 4; i++) {
			yearOptions[i] = String.valueOf(currentYear - i);
		}
		yearSpinner.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, yearOptions));
		campusSpinner.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, campusOptions));
		termSpinner.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, termOptions));
		// Index 0 is always currentYear. The term index equals currentTerm because termOptions
		// lists "上" then "下" in that order.
		yearSpinner.setSelection(0);
		campusSpinner.setSelection(0);
		termSpinner.setSelection(currentTerm);

		// Each button gets its own instance of the same listener class; which query runs is
		// decided inside the listener.
		freeRoomButton.setOnClickListener(new ClassQueryClickListener(this));
		usingRoomButton.setOnClickListener(new ClassQueryClickListener(this));

		// Both buttons stay disabled under this label when onCreate ends; nothing in onCreate
		// turns them back on.
		freeRoomButton.setText("初始化中...");
		usingRoomButton.setText("初始化中...");
		usingRoomButton.setEnabled(false);
		freeRoomButton.setEnabled(false);
		rooms = new ArrayList<AppUtils>();
		cookies = new HashMap<String, String>();
		resultAdapter = new ToolItemAdapter(this, rooms);
		resultList.setAdapter(resultAdapter);
		// The thread is started last, after every field it may share (cookies, rooms, adapter,
		// handler) has been created.
		ClassQueryThread classQueryThread = new ClassQueryThread(this, 0);
		classQueryThread.start();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Returns true for every item; only home acts, by finishing the screen.
		switch (item.getItemId()) {

		case android.R.id.home:
			finish();
			break;
		}
		return true;
	}
}

/*
 * Timetable screen running a three-step chain against the academic site. On create it disables the
 * query button and starts KbQueryThread mode 0 to open a session and list colleges; picking a
 * college runs mode 1 for classes, and the query button runs mode 2 for the timetable. Each thread
 * writes its result into fields here (cookie, options, schedule), then sends a code to
 * KbQueryHandler, which reads them on the main thread.
 */
package cn.zenlaza.jwc;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

import com.sohu.cyan.android.sdk.internal.Course;

import cn.zenlaza.R;
import cn.zenlaza.adapter.ImageDownloader;

/**
 * 课表查询：学院 → 班级 → 一周七天、每天六节的课表
 */
public class KbQuery extends Activity {
	Button queryButton;
	// 同一个按钮，登录失败时锁住
	Button loginButton;
	Dialog queryDialog;
	Spinner collegeSpinner;
	Spinner classSpinner;
	ArrayAdapter<String> collegeAdapter;
	ArrayAdapter<String> classAdapter;
	/**
	 * One list per weekday, Monday first, matching the first index of schedule.
	 */
	ListView[] dayLists = new ListView[7];
	KbQueryHandler handler;
	String cookie;
	// 线程取到的学院或班级名称
	List<String> options = new ArrayList<String>();
	/**
	 * Filled by KbQueryThread as 7 days by 6 periods, with null where a slot has no course.
	 */
	Course[][] schedule;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jwc_kb_query);
		queryButton = (Button) findViewById(R.id.btn_kb_query);
		loginButton = queryButton;
		collegeSpinner = (Spinner) findViewById(R.id.sp_kb_college);
		classSpinner = (Spinner) findViewById(R.id.sp_kb_class);
		// Order matters: ids[i] becomes dayLists[i], and the handler binds day i+1 to it.
		int[] ids = { R.id.list_kb_day1, R.id.list_kb_day2, R.id.list_kb_day3, R.id.list_kb_day4,
				R.id.list_kb_day5, R.id.list_kb_day6, R.id.list_kb_day7 };
		for (int i = 0; i < 7; i++) {
			dayLists[i] = (ListView) findViewById(ids[i]);
		}
		collegeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item);
		classAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item);
		collegeSpinner.setAdapter(collegeAdapter);
		classSpinner.setAdapter(classAdapter);
		collegeSpinner.setOnItemSelectedListener(new CollegeSpinnerListener(this));
		classSpinner.setOnItemSelectedListener(new SpinnerSelectListener(this));
		queryButton.setOnClickListener(new KbQueryClickListener(this));
		// Built now but shown only when a timetable query starts.
		queryDialog = ImageDownloader.showProgressDialog(this, "正在获取课表...");
		handler = new KbQueryHandler(this);
		queryButton.setText("正在登录...");
		queryButton.setEnabled(false);
		new KbQueryThread(this, 0).start();
	}
}

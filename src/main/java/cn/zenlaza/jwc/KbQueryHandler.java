/*
 * Applies KbQueryThread results on the main thread, reading the fields the thread filled on
 * KbQuery.
 */
package cn.zenlaza.jwc;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import cn.zenlaza.adapter.ScheduleAdapter;

/**
 * 0 学院列表，1 登录或查询失败，2 班级列表，3 课表
 */
final class KbQueryHandler extends Handler {

	KbQuery activity;

	KbQueryHandler(KbQuery activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// 填入学院后选中第一项，由 CollegeSpinnerListener 接着取班级
			activity.collegeAdapter.clear();
			// options holds whatever the last thread stored, whether college or class names.
			activity.collegeAdapter.addAll(activity.options);
			break;
		case 2:
			activity.classAdapter.clear();
			activity.classAdapter.addAll(activity.options);
			activity.classSpinner.setSelection(0);
			activity.queryButton.setText("请选择班级");
			activity.queryButton.setEnabled(false);
			break;
		case 3:
			for (int i = 0; i < 7; i++) {
				// Day numbers run 1 to 7 while dayLists is 0-based, e.g. dayLists[0] gets day 1.
				activity.dayLists[i].setAdapter(new ScheduleAdapter(activity, activity.schedule, i + 1));
			}
			activity.queryDialog.dismiss();
			break;
		case 1:
			activity.queryDialog.dismiss();
			activity.loginButton.setEnabled(false);
			// Not cancelable, so the user must choose retry or go back to tools.
			new AlertDialog.Builder(activity).setTitle("连接教务处失败")
					.setMessage("请确保你的网络可用。")
					.setPositiveButton("重试", new LoginRetryListener(this))
					.setNegativeButton("返回工具", new ToolsOpenListener(this))
					.setCancelable(false).show();
			break;
		}
	}
}

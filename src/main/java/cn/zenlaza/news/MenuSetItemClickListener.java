/*
 * Routes taps in the settings menu list by position: 0 opens the user screen, 1 the collection, 2
 * PushFont, 3 runs an update check, 4 opens feedback and 5 opens about. The positions are fixed
 * indices, so reordering the list rows means reordering these cases.
 */
package cn.zenlaza.news;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zenlaza.asynctask.AsyncTask_Update;
import cn.zenlaza.tools.AppUtils;
import cn.zenlaza.tools.MyApplication;

public final class MenuSetItemClickListener implements AdapterView.OnItemClickListener {
	private MenuSetActivity menuSetActivity;

	public MenuSetItemClickListener(MenuSetActivity menuSetActivity) {
		this.menuSetActivity = menuSetActivity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		Intent intent = null;
		switch (position) {
		case 0:
			intent = new Intent(menuSetActivity, UserActivity.class);
			menuSetActivity.startActivity(intent);
			break;
		case 1:
			intent = new Intent(menuSetActivity, MyCollection.class);
			menuSetActivity.startActivity(intent);
			break;
		case 2:
			intent = new Intent(menuSetActivity, PushFont.class);
			menuSetActivity.startActivity(intent);
			break;
		case 3:
			// execute() returns before the task runs, so the isLatestVersion check below sees the
			// flag as MyApplication held it at the moment of the tap.
			AppUtils.showToastMessage(menuSetActivity, "检查更新中...");
			AsyncTask_Update asyncTask_Update = new AsyncTask_Update(
					menuSetActivity);
			asyncTask_Update.execute();
			if (MyApplication.isLatestVersion) {
				AppUtils.showToastMessage(menuSetActivity, "您已更新到最高版本");
			}
			break;
		case 4:
			intent = new Intent(menuSetActivity, Feedback.class);
			menuSetActivity.startActivity(intent);
			break;
		case 5:
			intent = new Intent(menuSetActivity, AboutAppActivity.class);
			menuSetActivity.startActivity(intent);
			break;

		// Any other position does nothing.
		default:
			break;
		}
	}

}

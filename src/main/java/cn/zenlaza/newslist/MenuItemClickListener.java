/*
 * Maps taps on the right menu grid, by position, to actions. Positions 0, 1, 2 and 5 open other
 * screens, 3 toggles image display, and 4 sends the user to the home screen and ends the process.
 * Any other position does nothing. The listener reads and writes the menu fragment's labels,
 * icons, adapter and grid view directly, as well as the global image flag.
 */
package cn.zenlaza.newslist;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zenlaza.news.Feedback;
import cn.zenlaza.news.MenuSetActivity;
import cn.zenlaza.news.MyCollection;
import cn.zenlaza.news.PushMessage;
import cn.zenlaza.news.R;
import cn.zenlaza.tools.MyApplication;

public final class MenuItemClickListener implements AdapterView.OnItemClickListener {
	private RightMenuFragment fragment;

	public MenuItemClickListener(RightMenuFragment fragment) {
		this.fragment = fragment;
	}

	public final void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		switch (position) {
		case 0:
			Intent collectionIntent = new Intent(this.fragment.getActivity(),
					MyCollection.class);
			this.fragment.getActivity().startActivity(collectionIntent);
			break;
		case 1:
			Intent messageIntent = new Intent(this.fragment.getActivity(),
					PushMessage.class);
			this.fragment.getActivity().startActivity(messageIntent);
			break;
		case 2:
			Intent feedbackIntent = new Intent(this.fragment.getActivity(),
					Feedback.class);
			this.fragment.getActivity().startActivity(feedbackIntent);
			break;
		case 3:
			// The label and icon show the mode the next tap will switch to, so turning images on
			// offers the no-image option. The adapter is rebound and the current activity
			// recreated so its views are built again under the new flag.
			if (!MyApplication.showImages) {
				MyApplication.showImages = true;
				this.fragment.labels[3] = "无图模式";
				this.fragment.icons[3] = R.drawable.ic_menu_no_image;
				this.fragment.adapter.notifyDataSetChanged();
				this.fragment.gridView.setAdapter(this.fragment.adapter);
				MyApplication.currentActivity.recreate();
			} else {
				MyApplication.showImages = false;
				this.fragment.labels[3] = "有图模式";
				this.fragment.icons[3] = R.drawable.ic_menu_show_image;
				this.fragment.adapter.notifyDataSetChanged();
				this.fragment.gridView.setAdapter(this.fragment.adapter);
				MyApplication.currentActivity.recreate();
			}
			break;
		case 4:
			// The home screen is started before killProcess ends the app, so the user lands on the
			// launcher; nothing after killProcess runs.
			Intent mIntent = new Intent("android.intent.action.MAIN");
			mIntent.addCategory("android.intent.category.HOME");
			mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			this.fragment.startActivity(mIntent);
			android.os.Process.killProcess(android.os.Process.myPid());
			break;
		case 5:
			Intent setintent = new Intent(this.fragment.getActivity(),
					MenuSetActivity.class);
			this.fragment.getActivity().startActivity(setintent);
			break;
		}
	}
}

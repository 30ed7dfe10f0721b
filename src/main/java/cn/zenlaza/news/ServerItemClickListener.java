/*
 * Maps a tap on the service list to an activity: 0 push messages, 1 game list, 2 yellow pages, 3
 * feedback. Any other position does nothing.
 */
package cn.zenlaza.news;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class ServerItemClickListener implements AdapterView.OnItemClickListener {

	private ServerActivity activity;
	ServerItemClickListener(ServerActivity activity) {

		this.activity = activity ;
	}
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		switch(position){
		case 0:
			Intent intent = new Intent(activity,PushMessage.class);
			activity.startActivity(intent);
			break ; 
		case 1:
			Intent intent2 = new Intent(activity,GameList.class);
			activity.startActivity(intent2);
			break ; 
		case 2:
			Intent intent3 = new Intent(activity,YellowPages.class);
			activity.startActivity(intent3);
			break ; 
		case 3:
			Intent intent4 = new Intent(activity,Feedback.class);
			activity.startActivity(intent4);
			break ; 
		}
	}

}

/*
 * Maps a tap on the tools list to an activity: 0 library, 1 KbQuery, 2 JwcLogin, 3 CET score
 * query, 4 feedback. Other positions are ignored.
 */
package cn.zenlaza.news;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zenlaza.jwc.JwcLogin;
import cn.zenlaza.jwc.KbQuery;
import cn.zenlaza.lib.LibraryActivity;

final class ToolsItemClickListener implements AdapterView.OnItemClickListener {

	private ToolsActivity activity;
	ToolsItemClickListener(ToolsActivity activity) {
		
		this.activity = activity ;
	}
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		switch(position){
		case 0:
			
				Intent intent = new Intent(activity,LibraryActivity.class);
				activity.startActivity(intent);
	
			break ;
			
		case 1:
			
			Intent intent2 = new Intent(activity,KbQuery.class);
			activity.startActivity(intent2);
		
			break ; 
			
		case 2:
						
			Intent intent3 = new Intent(activity,JwcLogin.class);
			activity.startActivity(intent3);
		
			break ; 
		case 3:
			
			Intent intent4 = new Intent(activity,CETQuery.class);
			activity.startActivity(intent4);
			
			break ; 
		case 4:
			Intent intent5 = new Intent(activity,Feedback.class);
			activity.startActivity(intent5);
			break ;
		}
	}

}

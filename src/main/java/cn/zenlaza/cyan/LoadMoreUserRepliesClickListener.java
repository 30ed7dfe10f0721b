/*
 * Loads the next page of the current user's new replies into the given list view through
 * UserRepliesPageListener. It uses the page counter on the activity of the UserRepliesListener it
 * was built with.
 */
package cn.zenlaza.cyan;

import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.sohu.cyan.android.sdk.exception.CyanException;

/**
 * Fetches the next page of the user's replies, 30 per page.
 */
final class LoadMoreUserRepliesClickListener implements View.OnClickListener {
	@Override
	public void onClick(View view) {
		// pageIndex is advanced before the request and put back if the call throws.
		listener.activity.pageIndex+=1;
		try {
			listener.activity.sdk.getUserNewReply(listener.activity.pageIndex, 30, new UserRepliesPageListener(LoadMoreUserRepliesClickListener.this, listView));
		} catch (CyanException e) {
			listener.activity.pageIndex-=1;
			// With the counter rolled back, the next click asks for the same page again.
			Toast.makeText(listener.activity,e.h,Toast.LENGTH_SHORT).show();
		}
	}
	
	LoadMoreUserRepliesClickListener(UserRepliesListener listener,ListView listView){
		this.listener=listener;
		this.listView=listView;
	}
	
	UserRepliesListener listener;
	private final ListView listView;
}

package cn.zenlaza.news;

import android.content.Intent;
import android.view.View;

final class CopyRightClickListener implements View.OnClickListener {
	private AboutAppActivity activity ;
	
	CopyRightClickListener(AboutAppActivity activity){
		this.activity = activity ;
	}
	
	@Override
	public final void onClick(View v) {

		Intent intent = new Intent(activity,CopyRight.class);
		activity.startActivity(intent);
	}

}

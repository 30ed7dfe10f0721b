package cn.zenlaza.news;

import android.os.Handler;
import android.os.Message;

/**
 * Dismisses the search progress dialog and shows results when the search thread sends code 0;
 * other codes are ignored.
 */
public final class YellowPagesHandler extends Handler {
	
	private YellowPages pages ;
	
	public YellowPagesHandler(YellowPages pages){
		this.pages = pages ;
	}
	@Override
	public final void handleMessage(Message msg){
		switch(msg.what){
			case 0:
				pages.progressDialog.dismiss();
				pages.showResults();
				break ;
		}
	}

}

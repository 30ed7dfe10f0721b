/*
 * Rewrites the stored column layout from the subscription checkboxes. The editor is cleared, then
 * keys "0" to "3" always get columns 3, 2, 1 and 32. Each checked box is appended at the next key
 * in fixed order, advancing selectedCount. "cloumn_num" holds the total key count. After the
 * commit, MyApplication.columnTypes is reloaded from prefs, the current activity is recreated and
 * this screen closes.
 */
package cn.zenlaza.news;

import android.view.View;
import android.widget.Toast;

import cn.zenlaza.tools.MyApplication;

final class SubscribeSaveListener implements View.OnClickListener {

	private Subscrible subscribe;
	SubscribeSaveListener(Subscrible subscribe) {
		
		this.subscribe = subscribe ;
	}
	
	@Override
	public final void onClick(View v) {
		// Clearing first removes keys left by a previous, longer selection.
		subscribe.editor.clear();
		subscribe.editor.putInt("0", 3);
		subscribe.editor.putInt("1", 2);
		subscribe.editor.putInt("2", 1);
		subscribe.editor.putInt("3", 32);
		if(subscribe.column34Box.isChecked()){
			// With selectedCount at 0 and only the 35 and 8 boxes checked, key "4" gets 35 and key
			// "5" gets 8.
			subscribe.editor.putInt(String.valueOf(subscribe.selectedCount+4), 34);
			subscribe.selectedCount+=1;
		}
		if(subscribe.column35Box.isChecked()){
			subscribe.editor.putInt(String.valueOf(subscribe.selectedCount+4), 35);
			subscribe.selectedCount+=1;
		}
		if(subscribe.column36Box.isChecked()){
			subscribe.editor.putInt(String.valueOf(subscribe.selectedCount+4), 36);
			subscribe.selectedCount+=1;
		}
		if(subscribe.column8Box.isChecked()){
			subscribe.editor.putInt(String.valueOf(subscribe.selectedCount+4), 8);
			subscribe.selectedCount+=1;
		}
		if(subscribe.column41Box.isChecked()){
			subscribe.editor.putInt(String.valueOf(subscribe.selectedCount+4), 41);
			subscribe.selectedCount+=1;
		}
		if(subscribe.column6Box.isChecked()){
			subscribe.editor.putInt(String.valueOf(subscribe.selectedCount+4), 6);
			subscribe.selectedCount+=1;
		}
		if(subscribe.column33Box.isChecked()){
			subscribe.editor.putInt(String.valueOf(subscribe.selectedCount+4), 33);
			subscribe.selectedCount+=1;
		}
		
		
		// In that example this stores 6, one past the last filled key "5".
		subscribe.editor.putInt("cloumn_num",subscribe.selectedCount + 4);
		// Committed before the loop below reads the same keys back into columnTypes.
		subscribe.editor.commit();
		Toast.makeText(subscribe,
				"将显示所选新闻栏目。", Toast.LENGTH_SHORT)
				.show();
		
		

		
		// Reads back keys "0" through count+3; a missing key falls back to 0.
		for(int i=0;i<subscribe.selectedCount + 4 ;i++){
			MyApplication.columnTypes.put(String.valueOf(i),subscribe.prefs.getInt(String.valueOf(i), 0) );
		}
		//重建当前界面以显示所选栏目
    	MyApplication.currentActivity.recreate();
		subscribe.finish();
	}

}

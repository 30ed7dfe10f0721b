/*
 * Copies the phone number of the contact at a fixed position to the clipboard and shows a short
 * toast with that number, using the adapter's context for both.
 */
package cn.zenlaza.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

final class CopyClickListener implements View.OnClickListener{
	
	private int pos;
	private ContactAdapter adapter;
	
	public CopyClickListener(ContactAdapter adapter, int position){
        this.adapter= adapter;
        this.pos = position;
    }

	
	@Override
            public final void onClick(View v) {
                	
        		// This ClipboardManager is the android.content one, whose setText is deprecated;
        		// the warning is muted for this local only.
        		@SuppressWarnings("deprecation")
        		ClipboardManager cm = (ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);	
        		String phone = adapter.contacts.get(pos).getPhone();
        		cm.setText(phone);
        		Toast.makeText(adapter.context, "已复制：" + adapter.contacts.get(pos).getPhone(), Toast.LENGTH_SHORT).show();		
        	}
	}

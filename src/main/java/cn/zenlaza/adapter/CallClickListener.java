/*
 * Starts a phone call to the contact at a fixed list position, building a tel: URI from its phone
 * string and launching ACTION_CALL through the adapter's context.
 */
package cn.zenlaza.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class CallClickListener implements View.OnClickListener{
	
	private int pos;
	private ContactAdapter adapter;
	
	public CallClickListener(ContactAdapter adapter, int position) {
		this.adapter = adapter;
		this.pos = position;
	}

	@Override
	public final void onClick(View v) {

		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + adapter.contacts.get(pos).getPhone()));
		adapter.context.startActivity(intent);
	}
}

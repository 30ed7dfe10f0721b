/*
 * Shows contacts as rows with title, name and phone text plus copy and call buttons. Inflated rows
 * keep their views in an ImageDownloader object set as the view's tag, so recycled rows skip the
 * lookups. Each bind attaches a new CopyClickListener and CallClickListener for the current
 * position, and those listeners read contacts and context from this adapter directly.
 */
package cn.zenlaza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import cn.zenlaza.R;
import cn.zenlaza.model.Contact;

import java.util.List;

public final class ContactAdapter extends BaseAdapter{
	
	/**
	 * Package-private because CallClickListener and CopyClickListener read the context and
	 * contacts directly.
	 */
	Context context;
	List<Contact> contacts;

	public ContactAdapter(Context c, List<Contact> contacts){
		context = c;
		this.contacts = contacts;
	}

	@Override
	public final int getCount() {
		return contacts != null ? contacts.size() : 0;
	}

	@Override
	public final Object getItem(int pos) {
		return contacts.get(pos);
	}

	@Override
	public final long getItemId(int pos) {
		return pos;
	}

	@Override
	public final View getView(int pos, View convertView, ViewGroup parent) {

		ImageDownloader viewHolder;
		CallClickListener callListener;
		CopyClickListener copyListener;
		
		// Both branches make new listeners, since a recycled row now stands for a different
		// position; only how the view holder is obtained differs.
		if (convertView == null) {
			viewHolder = new ImageDownloader(this);
			callListener = new CallClickListener(this, pos);
			copyListener = new CopyClickListener(this, pos);

			convertView = LayoutInflater.from(context).inflate(R.layout.item_phone_list, null);

			viewHolder.copyButton = (Button) convertView.findViewById(R.id.copyPhone);
			viewHolder.callButton = (Button) convertView.findViewById(R.id.callTel);
			viewHolder.titleView = (TextView) convertView.findViewById(R.id.item_phone_title);
			viewHolder.phoneView = (TextView) convertView.findViewById(R.id.item_phone_num);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.item_phone_people);
			convertView.setTag(viewHolder);

		} else {
			// The tag is always the ImageDownloader set when the row was inflated.
			viewHolder = (ImageDownloader) convertView.getTag();
			callListener = new CallClickListener(this, pos);
			copyListener = new CopyClickListener(this, pos);
		}

		viewHolder.copyButton.setTag(pos);
		viewHolder.callButton.setTag(pos);
		viewHolder.copyButton.setOnClickListener(copyListener);
		viewHolder.callButton.setOnClickListener(callListener);

		
		viewHolder.titleView.setText(contacts.get(pos).getTitle());
		viewHolder.nameView.setText(contacts.get(pos).getName());
		viewHolder.phoneView.setText(contacts.get(pos).getPhone());

		return convertView;
	}
	
	

}

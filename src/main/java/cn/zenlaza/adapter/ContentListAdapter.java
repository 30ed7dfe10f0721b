/*
 * Binds push messages to item_push_message rows, putting each message's title, time and type into
 * three text views. getView reuses a recycled row when the list view offers one and inflates a new
 * one otherwise; the item id is just the position.
 */
package cn.zenlaza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zenlaza.R;
import cn.zenlaza.model.PushMessageItem;

import java.util.List;

/**
 * Push message rows showing title, time and type. The list is kept by reference, so clearing it
 * and calling notifyDataSetChanged empties the rows.
 */
public final class ContentListAdapter extends BaseAdapter{

	private Context ctx;
	private List<PushMessageItem> items;

	public ContentListAdapter(Context c, List<PushMessageItem> items){

		this.ctx = c;
		this.items = items;
	}

	public int getCount() {
		// The list is read directly, so a null list cannot be passed.
		return items.size();
	}

	public Object getItem(int pos) {
		return items.get(pos);
	}

	public long getItemId(int pos) {
		return pos;
	}

	public View getView(int pos, View convertView, ViewGroup parent) {

		// A recycled row already holds the three text views, so only their text is replaced below.
		if(convertView == null){
			LayoutInflater inflater = LayoutInflater.from(ctx);
			convertView = inflater.inflate(R.layout.item_push_message, null);
		}

		TextView title = (TextView)convertView.findViewById(R.id.item_push_title);
		TextView time = (TextView)convertView.findViewById(R.id.item_push_time);
		TextView type = (TextView)convertView.findViewById(R.id.item_push_type);

		title.setText(items.get(pos).getTitle());
		time.setText(items.get(pos).getTime());
		type.setText(items.get(pos).getType());

		return convertView;
	}
}

/*
 * Shows news entries as key and value rows in item_key_value, one row per entry.
 */
package cn.zenlaza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zenlaza.R;
import cn.zenlaza.model.NewsEntry;

import java.util.List;

public final class PairListAdapter extends BaseAdapter{
	
	private Context ctx;
	private List<NewsEntry> items;
	
	public PairListAdapter(List<NewsEntry> items, Context c){
		this.items = items;
		ctx = c;
	}
	
	/**
	 * Only swaps the list reference; the view redraws after notifyDataSetChanged is called.
	 */
	public void setItems(List<NewsEntry> _items) {
        this.items = _items;
    }

	@Override
	public int getCount() {

		// A null list throws here, so a list must be set before the adapter is attached.
		return items.size();
	}

	@Override
	public Object getItem(int pos) {

		return items.get(pos);
	}

	@Override
	public long getItemId(int pos) {

		return pos;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {

		// Rows are inflated only when none is passed in for reuse.
		if(convertView == null){

			LayoutInflater inflater = LayoutInflater.from(ctx);
			convertView = inflater.inflate(R.layout.item_key_value, null);
		}

		TextView key = (TextView)convertView.findViewById(R.id.item_book_key);
		TextView value = (TextView)convertView.findViewById(R.id.item_book_value);

		key.setText(items.get(pos).getKey());
		value.setText(items.get(pos).getValue());

		return convertView;
	}
}

/*
 * Fills item_record_detail rows from a list of loan records, setting number, name, author, date,
 * return site and renew count for each row.
 */
package cn.zenlaza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zenlaza.R;
import cn.zenlaza.model.LoanRecord;

import java.util.List;

public final class DetailListAdapter extends BaseAdapter {
	
	private Context ctx;
	private List<LoanRecord> items;
	
	public DetailListAdapter(Context c, List<LoanRecord> items){
		
		ctx = c;
		this.items = items;
	}

	@Override
	public final int getCount() {
		// A null list counts as empty, but getItem and getView still need a non-null list.
		return items != null ? items.size() : 0;
	}

	@Override
	public final Object getItem(int pos) {
		return items.get(pos);
	}

	@Override
	public final long getItemId(int pos) {
		return pos;
	}

	@Override
	public final View getView(int pos, View convertView, ViewGroup parent) {
		
		// A view is inflated only when none is passed in to recycle; all six fields are rewritten
		// on every call, so no text from an earlier record stays.
		if(convertView == null){
			LayoutInflater inflate = LayoutInflater.from(ctx);
			convertView = inflate.inflate(R.layout.item_record_detail, null);
		}
		
		// These ids must exist in item_record_detail, or findViewById returns null and the setText
		// calls below fail.
		TextView id = (TextView)convertView.findViewById(R.id.item_record_num);
		TextView name = (TextView)convertView.findViewById(R.id.item_record_name);
		TextView author = (TextView)convertView.findViewById(R.id.item_record_author);
		TextView time = (TextView)convertView.findViewById(R.id.item_record_date);
		TextView site = (TextView)convertView.findViewById(R.id.item_record_return_site);
		TextView renew = (TextView)convertView.findViewById(R.id.item_record_renew);
		
		id.setText(items.get(pos).getNumber());
		name.setText(items.get(pos).getName());
		renew.setText(items.get(pos).getRenewCount());
		author.setText(items.get(pos).getAuthor());
		time.setText(items.get(pos).getDate());
		site.setText(items.get(pos).getReturnSite());
		
		return convertView;
	}
}

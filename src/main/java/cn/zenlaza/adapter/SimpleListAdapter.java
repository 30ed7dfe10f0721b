/*
 * Lists notices as item_one_notice rows of title, department and time, one row per list entry.
 */
package cn.zenlaza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zenlaza.R;
import cn.zenlaza.model.Notice;

import java.util.ArrayList;

public final class SimpleListAdapter extends BaseAdapter{

	private Context ctx;
	private ArrayList<Notice> items;

	public SimpleListAdapter(ArrayList<Notice> items, Context c){

		this.items = items;
		this.ctx = c;
	}

	public int getCount() {
		// A null list throws here, so the adapter needs a list from the start.
		return items.size();
	}

	public Object getItem(int pos) {
		return items.get(pos);
	}

	public long getItemId(int pos) {
		return pos;
	}

	public View getView(int pos, View convertView, ViewGroup parent) {

		// Inflates only when no view is given for reuse; all three fields are rewritten on each
		// call, so a recycled row shows only the current notice.
		if(convertView == null){
			LayoutInflater inflater = LayoutInflater.from(ctx);
			convertView = inflater.inflate(R.layout.item_one_notice, null);
		}

		TextView title = (TextView)convertView.findViewById(R.id.item_one_notice_title);
		TextView department = (TextView)convertView.findViewById(R.id.item_notice_department);
		TextView time = (TextView)convertView.findViewById(R.id.item_one_notice_time);

		title.setText(items.get(pos).getTitle());
		department.setText(items.get(pos).getDepartment());
		time.setText(items.get(pos).getTime());

		return convertView;
	}
}

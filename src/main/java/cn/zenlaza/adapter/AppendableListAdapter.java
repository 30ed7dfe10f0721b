/*
 * Backs a list view with release items, filling item_notice rows with title and date, and lets
 * more items be appended later. The list is held by reference, so appending also grows the
 * caller's list.
 */
package cn.zenlaza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zenlaza.R;
import cn.zenlaza.model.ReleaseItem;

import java.util.ArrayList;

/**
 * 新闻纸往期列表：标题和日期。append 加到构造时传入的同一个列表上。
 */
public final class AppendableListAdapter extends BaseAdapter {

	private Context ctx;
	private ArrayList<ReleaseItem> items;

	public AppendableListAdapter(ArrayList<ReleaseItem> items, Context c) {
		this.items = items;
		this.ctx = c;
	}

	/**
	 * Adds to the constructor's list. getCount sees the new size at once, but the list view
	 * redraws only after notifyDataSetChanged.
	 */
	public void append(ArrayList<ReleaseItem> more) {
		items.addAll(more);
	}

	public int getCount() {
		// A null list gives zero rows, so the view never asks for an item.
		return items != null ? items.size() : 0;
	}

	public Object getItem(int pos) {
		return items.get(pos);
	}

	public long getItemId(int pos) {
		return pos;
	}

	public View getView(int pos, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated once per row and then recycled; a reused row keeps its views and only the
			// text is reset.
			convertView = LayoutInflater.from(ctx).inflate(R.layout.item_notice, null);
		}
		TextView title = (TextView) convertView.findViewById(R.id.item_notice_title);
		TextView date = (TextView) convertView.findViewById(R.id.item_notice_time);
		title.setText(items.get(pos).getTitle());
		date.setText(items.get(pos).getDate());
		return convertView;
	}
}

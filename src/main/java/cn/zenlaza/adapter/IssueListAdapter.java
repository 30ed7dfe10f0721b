/*
 * Shows one column's paper articles in item_notice rows, the same row layout AppendableListAdapter
 * uses, with the title and time in their two text views. Rows are recycled by the list view and
 * the item id is the position.
 */
package cn.zenlaza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zenlaza.R;
import cn.zenlaza.model.PaperArticle;

import java.util.ArrayList;

/**
 * 新闻纸一个栏目的文章：标题和时间
 */
public final class IssueListAdapter extends BaseAdapter {

	private Context ctx;
	private ArrayList<PaperArticle> items;

	public IssueListAdapter(ArrayList<PaperArticle> items, Context c) {
		this.items = items;
		this.ctx = c;
	}

	public int getCount() {
		// Unlike AppendableListAdapter there is no null check, so a list must always be passed.
		return items.size();
	}

	public Object getItem(int pos) {
		return items.get(pos);
	}

	public long getItemId(int pos) {
		return pos;
	}

	public View getView(int pos, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(ctx).inflate(R.layout.item_notice, null);
		}
		TextView title = (TextView) convertView.findViewById(R.id.item_notice_title);
		TextView time = (TextView) convertView.findViewById(R.id.item_notice_time);
		title.setText(items.get(pos).getTitle());
		time.setText(items.get(pos).getTime());
		return convertView;
	}
}

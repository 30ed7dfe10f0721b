/*
 * Shows the side menu's entries as rows of an icon and a label, one row for each MenuItem added to
 * this ArrayAdapter.
 */
package cn.zenlaza.newslist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zenlaza.news.R;

public final class MenuAdapter extends ArrayAdapter<MenuItem> {
	public MenuAdapter(MenuFragment menuFragment, Context context){
		super(context, 0);
	}
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row already holds the inflated layout, so only a missing one is inflated
		// before its icon and text are set.
		if(convertView == null){
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_sample_list_menu, null);
		}
		((ImageView)convertView.findViewById(R.id.image)).setImageResource(getItem(position).iconResId);
		((TextView)convertView.findViewById(R.id.textView1)).setText(getItem(position).name);
		return convertView;
	}
}

/*
 * Lists books as item_book_list rows of id, name, author, site and number, shading rows in
 * alternating colors by position.
 */
package cn.zenlaza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zenlaza.R;
import cn.zenlaza.model.BookItem;

import java.util.List;

public final class StripedAdapter extends BaseAdapter{
	
	private Context ctx;
	private List<BookItem> items;

	public StripedAdapter(Context c, List<BookItem> items){
		ctx = c;
		this.items = items;
	}
	
	/**
	 * Only swaps the list reference; the list redraws after notifyDataSetChanged.
	 */
	public void setBooks(List<BookItem> items) {
        this.items = items;
    }
		
	@Override
	public final int getCount() {
		// A null list counts as empty.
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
	public final View getView(int pos, View convertView, ViewGroup parent){
		
		// Inflates only when no view is passed in to reuse.
		if(convertView == null){
			LayoutInflater inflate = LayoutInflater.from(ctx);
			convertView = inflate.inflate(R.layout.item_book_list, null);
		}
		
		TextView id = (TextView)convertView.findViewById(R.id.item_book_id);
		TextView name = (TextView)convertView.findViewById(R.id.item_book_name);
		TextView author = (TextView)convertView.findViewById(R.id.item_book_author);
		TextView site = (TextView)convertView.findViewById(R.id.item_book_site);
		TextView num = (TextView)convertView.findViewById(R.id.item_book_num);
		
		id.setText(items.get(pos).getId());
		name.setText(items.get(pos).getName());
		author.setText(items.get(pos).getAuthor());
		site.setText(items.get(pos).getSite());
		num.setText(items.get(pos).getNumber());
		
		// Even positions get bg_color_grayA and odd ones bg_color_white, so positions 0, 2, 4 are
		// gray and 1, 3, 5 white. Both branches set a color, so a recycled row never keeps the
		// shade of its old position.
		if(pos % 2 == 0) { 
            convertView.setBackgroundColor(ctx.getResources().getColor(R.color.bg_color_grayA));
        } else {
            convertView.setBackgroundColor(ctx.getResources().getColor(R.color.bg_color_white));
        }
		
		return convertView;
	}
}

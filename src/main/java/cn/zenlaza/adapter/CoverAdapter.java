/*
 * Lists game items as rows with title, home and guest text and an image loaded in the background.
 * Each bind tags the ImageView with the item's image URL and then starts a new AsyncTask_Image for
 * that URL with the context and the view.
 */
package cn.zenlaza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zenlaza.R;
import cn.zenlaza.asynctask.AsyncTask_Image;
import cn.zenlaza.model.GameItem;

import java.util.List;

public final class CoverAdapter extends BaseAdapter{

	private Context ctx;
	private List<GameItem> items;

	public CoverAdapter(List<GameItem> items, Context c){

		this.items = items;
		this.ctx = c;
	}

	public int getCount() {
		// A null list counts as empty.
		return items != null ? items.size() : 0;
	}

	public Object getItem(int pos) {
		return items.get(pos);
	}

	public long getItemId(int pos) {
		return pos;
	}

	public View getView(int pos, View convertView, ViewGroup parent) {

		// Nothing here clears the old image of a recycled row; only the text is rewritten at once
		// and the image is left to the task.
		if(convertView == null){
			LayoutInflater inflater = LayoutInflater.from(ctx);
			convertView = inflater.inflate(R.layout.item_matches, null);
		}

		TextView title = (TextView)convertView.findViewById(R.id.item_match_title);
		TextView home = (TextView)convertView.findViewById(R.id.item_match_home);
		TextView guest = (TextView)convertView.findViewById(R.id.item_match_guest);
		ImageView image = (ImageView)convertView.findViewById(R.id.item_match_image);

		title.setText(items.get(pos).getTitle());
		home.setText(items.get(pos).getHome());
		guest.setText(items.get(pos).getGuest());

		// Loads the image in the background; the task shows it if the row still wants this URL
		image.setTag(items.get(pos).getImageUrl());
		AsyncTask_Image task = new AsyncTask_Image(ctx, image);
		task.execute(items.get(pos).getImageUrl());

		return convertView;
	}
		
}

/*
 * Shows a grid of icon and label cells from two parallel arrays, with images giving both the cell
 * count and the item ids.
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

public final class ImageLabelAdapter extends BaseAdapter {

	private Context ctx = null;
	private int[] images = null;
	private String[] labels = null;

	public ImageLabelAdapter(Context c, int[] images, String[] labels) {
		this.ctx = c;
		this.images = images;
		this.labels = labels;
	}

	@Override
	public final int getCount() {
		// The count comes from images alone, so labels needs at least as many entries; e.g. 6
		// images and 5 labels fails when the sixth cell is drawn.
		return images.length;
	}

	@Override
	public final Object getItem(int pos) {
		return images[pos];
	}

	@Override
	public final long getItemId(int pos) {
		// The id is the drawable resource id, so two cells with the same image share an id.
		return images[pos];
	}

	@Override
	public final View getView(int pos, View convertView, ViewGroup parent) {

		if(convertView == null)
        {
            LayoutInflater inflater = LayoutInflater.from(ctx);
            convertView = inflater.inflate(R.layout.item_grid, null);
        }
		
		TextView title = (TextView) convertView.findViewById(R.id.item_grid_title);

		ImageView image = (ImageView) convertView.findViewById(R.id.item_grid_image);

		image.setImageResource(images[pos]);
		title.setText(this.labels[pos]);

		return convertView;
	}
}

/*
 * Builds item_home_row rows, each an image with a title and a description, from three parallel
 * arrays indexed by position.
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

public final class ImageTextAdapter extends BaseAdapter{
    private Context context;
    private int[] images;
    private String[] names;
    private String[] descriptions;

    public ImageTextAdapter(Context context, int[] images, String[] names, String[] descriptions) { 
        this.context = context;
        this.images = images;
        this.names = names;
        this.descriptions = descriptions;
    }
    
	@Override
	public final int getCount() {
		// The count comes from images alone; names and descriptions need at least as many entries,
		// e.g. 4 images with 3 names throws at position 3.
		return images.length;
	}

	@Override
	public final Object getItem(int position) {
		return images[position];
	}

	@Override
	public final long getItemId(int position) {
		// Returns the drawable resource id rather than the position.
		return images[position];
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		
		// Inflates only when no view is offered for reuse; all three fields are set on every call.
		if(convertView == null)
        {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.item_home_row, null);
        }
		
		TextView titleView = (TextView) convertView.findViewById(R.id.textView1);
		TextView contentView = (TextView) convertView.findViewById(R.id.textView2);
		ImageView imageView = (ImageView) convertView.findViewById(R.id.imageView);

		contentView.setText(this.descriptions[position]);
		titleView.setText(this.names[position]);
		imageView.setImageResource(images[position]);

		return convertView;
	}
}

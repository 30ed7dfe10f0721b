/*
 * Binds news items to rows of a layout the caller chooses, filling title, time, click count and
 * column. A picture appears only when MyApplication.showImages is on and the item has an image
 * address. The picture comes from AsyncImageLoader: loadDrawable returns whatever it can give now,
 * and when the download finishes the loader calls onImageLoaded, which finds the row by its URL
 * tag. Tagging on every bind keeps a recycled row from receiving a picture meant for its earlier
 * item.
 */
package cn.zenlaza.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zenlaza.R;
import cn.zenlaza.model.NewsItem;
import cn.zenlaza.tools.MyApplication;
import cn.zenlaza.widget.AsyncImageLoader;
import cn.zenlaza.widget.ImageLoadListener;

import java.util.List;

/**
 * 新闻列表适配器：标题、时间、点击数、栏目，有图模式下异步加载图片。
 */
public final class ImageListAdapter extends BaseAdapter implements ImageLoadListener {
	/**
	 * Public and shared with the caller; getCount reads its size live.
	 */
	public List<NewsItem> items;
	private LayoutInflater inflater;
	private int layoutId;
	/**
	 * Used only to find the image view by tag when a download finishes.
	 */
	private ListView listView;
	private AsyncImageLoader imageLoader = new AsyncImageLoader();

	public ImageListAdapter(Context context, int layoutId, List<NewsItem> items, ListView listView) {
		this.inflater = LayoutInflater.from(context);
		this.layoutId = layoutId;
		this.items = items;
		this.listView = listView;
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(layoutId, null);
		}
		NewsItem item = items.get(position);
		((TextView) convertView.findViewById(R.id.news_item_title)).setText(item.getTitle());
		((TextView) convertView.findViewById(R.id.news_item_time)).setText(item.getTime());
		((TextView) convertView.findViewById(R.id.news_item_click)).setText(item.getClick());
		((TextView) convertView.findViewById(R.id.news_item_column)).setText(item.getColumn());
		ImageView imageView = (ImageView) convertView.findViewById(R.id.news_item_image);
		String url = item.getImage();
		// 有图模式才加载图片
		if (MyApplication.showImages && url != null && url.length() > 0) {
			imageView.setVisibility(View.VISIBLE);
			imageView.setTag(url);
			imageView.setImageDrawable(imageLoader.loadDrawable(url, this));
		} else {
			// Hidden rather than cleared, so a row without a picture takes no space.
			imageView.setVisibility(View.GONE);
		}
		return convertView;
	}

	@Override
	public void onImageLoaded(Drawable drawable, String url) {
		ImageView imageView = (ImageView) listView.findViewWithTag(url);
		// Null when the row has scrolled away or been rebound to another URL; the drawable is then
		// dropped.
		if (imageView != null) {
			imageView.setImageDrawable(drawable);
		}
	}
}

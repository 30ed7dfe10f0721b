/*
 * Shows notice rows with title, author and time from news items, keeping each row's views in a
 * TextViewHolder stored as the view's tag. The list passed in is kept by reference, and
 * appendItems adds to it in place, so the caller's list grows with the adapter's.
 */
package cn.zenlaza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zenlaza.R;
import cn.zenlaza.model.NewsItem;

import java.util.List;

public final class RecordAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<NewsItem> items;
    private int layoutId = R.layout.item_notice;

    /**
     * group is not kept; the context is used only to fetch the system layout inflater.
     */
    public RecordAdapter(Context context, int group, List<NewsItem> _items) {
       
    	items = _items;
        inflater = (LayoutInflater) context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The list must be non-null and allow add; notifyDataSetChanged is needed before new rows
     * appear.
     */
    public void appendItems(List<NewsItem> list) {
        for (NewsItem item : list) {
            items.add(item);
        }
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

    	TextViewHolder textViewHolder;
    	
        // View lookups run only on first inflation; recycled rows reuse the holder from their tag.
        if (convertView == null) {
        	
            convertView = inflater.inflate(layoutId, null);
            
            textViewHolder = new TextViewHolder();
            
            textViewHolder.titleView = (TextView) convertView.findViewById(R.id.item_notice_title);
            textViewHolder.authorView = (TextView) convertView.findViewById(R.id.item_notice_dep);
            textViewHolder.dateView = (TextView) convertView.findViewById(R.id.item_notice_time);

            convertView.setTag(textViewHolder);
            
        } else {
            textViewHolder = (TextViewHolder) convertView.getTag();
        }
        
        NewsItem item = items.get(position);

        textViewHolder.titleView.setText(item.getTitle());
        textViewHolder.authorView.setText(item.getAuthor());
        textViewHolder.dateView.setText(item.getTime());

        return convertView;
    }

}

/*
 * Shows news items as item_record_simple rows of title, author and date. A RecordViewHolder stored
 * as each row's tag keeps its three text views, so lookups happen only when a row is first
 * inflated and recycled rows only get new text.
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

public final class SimpleRecordAdapter extends BaseAdapter {

    private List<NewsItem> items;
    private LayoutInflater inflater;

    private int layoutId = R.layout.item_record_simple;

    /**
     * group is not kept; the context only supplies the system layout inflater.
     */
    public SimpleRecordAdapter(Context context, int group, List<NewsItem> _items) {
        this.items = _items;
        inflater = (LayoutInflater) context  .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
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

        RecordViewHolder recordViewHolder;

        if (convertView == null) {

            convertView = inflater.inflate(layoutId, null);

            recordViewHolder = new RecordViewHolder();

            recordViewHolder.nameView = (TextView) convertView  .findViewById(R.id.item_record_simple__title);
            recordViewHolder.authorView = (TextView) convertView  .findViewById(R.id.item_record_simple_author);
            recordViewHolder.dateView = (TextView) convertView  .findViewById(R.id.item_record_simple_date);

            convertView.setTag(recordViewHolder);

        } else {

        	// The tag is the RecordViewHolder set when this row was inflated.
        	recordViewHolder = (RecordViewHolder) convertView.getTag();
        }
        
        // The item is fetched once and reused for all three fields.
        NewsItem item = items.get(position);
        
        recordViewHolder.nameView.setText(item.getTitle());
        recordViewHolder.authorView.setText(item.getAuthor());
        recordViewHolder.dateView.setText(item.getDate());

        return convertView;
    }

}

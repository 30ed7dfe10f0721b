/*
 * Shows AppUtils items as item_tool_news rows of title, source, time, summary and link text, with
 * even rows given a stripe color.
 */
package cn.zenlaza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zenlaza.R;
import cn.zenlaza.tools.AppUtils;

import java.util.List;

public final class ToolItemAdapter extends BaseAdapter {

    private Context ctx;
    private List<AppUtils> items;

    public ToolItemAdapter(Context c, List<AppUtils> items) {
        this.ctx = c;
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
    public final View getView(int pos, View convertView, ViewGroup parent) {
        // Inflates only when no view is given for reuse; the five text fields are rewritten on
        // every call.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(ctx);
            convertView = inflater.inflate(R.layout.item_tool_news, null);
        }

        TextView title = (TextView) convertView.findViewById(R.id.item_tool_news_title);
        TextView source = (TextView) convertView.findViewById(R.id.item_tool_news_source);
        TextView time = (TextView) convertView.findViewById(R.id.item_tool_news_time);
        TextView summary = (TextView) convertView.findViewById(R.id.item_tool_news_abstract);
        TextView link = (TextView) convertView.findViewById(R.id.item_tool_news_link);

        title.setText(items.get(pos).getLabel());
        time.setText(items.get(pos).getTime());
        source.setText(items.get(pos).getSource());
        summary.setText(items.get(pos).getSummary());
        link.setText(items.get(pos).getLink());

        // Only even positions such as 0, 2 and 4 set bg_color_stripe; odd positions set no
        // background here.
        if (pos % 2 == 0) {
            convertView.setBackgroundColor(ctx.getResources().getColor(R.color.bg_color_stripe));
        }

        return convertView;
    }
}

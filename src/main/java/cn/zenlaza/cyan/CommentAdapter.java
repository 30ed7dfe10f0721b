/*
 * Turns the comment maps built by the topic and reply listeners into list rows, one row per map,
 * filling four text views from the keys id, nickname, time and content.
 */
package cn.zenlaza.cyan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import cn.zenlaza.newslist.R;

final class CommentAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Held by reference: the listeners append to this same list, and getCount reads its current
	 * size on each call.
	 */
	private List<HashMap<String,Object>> items;
	
	public CommentAdapter(Context activity,Context context, List<HashMap<String,Object>> comments) {
		this.context=context;
		this.items=comments;
	}
	
	public int getCount(){
		return this.items.size();
	}
	
	public Object getItem(int position){
		return null;
	}
	
	public long getItemId(int position){
		return 0;
	}
	
	@Override
	public View getView(int position,View convertView,ViewGroup parent){
		LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Every call inflates a new row, so each row shows only the values set below.
		View view=inflater.inflate(R.layout.user_reply_list_item,null);
		final HashMap<String,Object> item=items.get(position);
		TextView commentId=(TextView) view.findViewById(R.id.comment_id);
		// Each of the four keys must map to a non-null value or toString throws; every listener
		// shown puts all four.
		commentId.setText(item.get("id").toString());
		TextView nickname=(TextView) view.findViewById(R.id.comment_nickname);
		nickname.setText(item.get("nickname").toString());
		TextView commentTime=(TextView) view.findViewById(R.id.comment_time);
		commentTime.setText(item.get("time").toString());
		TextView commentContent=(TextView) view.findViewById(R.id.comment_content);
		commentContent.setText(item.get("content").toString());
		return view;
	}
}

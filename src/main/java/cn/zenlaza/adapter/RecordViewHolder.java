package cn.zenlaza.adapter;

import android.widget.TextView;

/**
 * Keeps a SimpleRecordAdapter row's three text views for reuse.
 */
final class RecordViewHolder {

	public TextView nameView;
	public TextView authorView;
	TextView dateView;

}

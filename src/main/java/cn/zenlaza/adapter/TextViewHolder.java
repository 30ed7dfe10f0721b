/*
 * Keeps a RecordAdapter row's title, author and date views for reuse.
 */
package cn.zenlaza.adapter;

import android.widget.TextView;

final class TextViewHolder {
    TextView titleView = null;
    TextView authorView = null;
    TextView dateView = null;
}

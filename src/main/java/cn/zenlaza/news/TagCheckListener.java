/*
 * Records one push tag's checkbox state in PushFont's pending add and delete collections.
 */
package cn.zenlaza.news;

import android.widget.CompoundButton;

final class TagCheckListener implements CompoundButton.OnCheckedChangeListener {

	private PushFont activity;
	private String tag;

	TagCheckListener(PushFont activity, String tag) {
		this.activity = activity;
		this.tag = tag;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		// The tag is removed from one collection before being added to the other, so the last
		// toggle decides which side holds it.
		if (isChecked) {
			activity.tagsToDelete.remove(tag);
			activity.tagsToAdd.add(tag);
		} else {
			activity.tagsToAdd.remove(tag);
			activity.tagsToDelete.add(tag);
		}
	}

}

/*
 * Works with PushFont's shared tag state. The previous frequency tag is queued for deletion and
 * the new one is recorded. The new tag is then removed from that queue, so reselecting an earlier
 * option cancels its deletion.
 */
package cn.zenlaza.news;

import android.widget.RadioGroup;

/**
 * 推送频率选择：记下频率标签，并把选项序号（1-4）写入fre_sel。
 */
final class FrequencyChangeListener implements RadioGroup.OnCheckedChangeListener {

	private PushFont activity;

	FrequencyChangeListener(PushFont activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		// Null only before the first choice, when no tag is being replaced.
		if (activity.frequencyTag != null) {// 被替换的标签要删除
			activity.tagsToDelete.add(activity.frequencyTag);
		}
		switch (checkedId) {
		case R.id.rb_freq_high:
			activity.frequencyTag = "tag_freq_high";
			activity.prefsEditor.putInt("fre_sel", 1);
			break;
		case R.id.rb_freq_mid:
			activity.frequencyTag = "tag_freq_mid";
			activity.prefsEditor.putInt("fre_sel", 2);
			break;
		case R.id.rb_freq_low:
			activity.frequencyTag = "tag_freq_low";
			activity.prefsEditor.putInt("fre_sel", 3);
			break;
		case R.id.rb_freq_rare:
			activity.frequencyTag = "tag_freq_rare";
			activity.prefsEditor.putInt("fre_sel", 4);
			break;
		}
		activity.tagsToDelete.remove(activity.frequencyTag);
	}

}

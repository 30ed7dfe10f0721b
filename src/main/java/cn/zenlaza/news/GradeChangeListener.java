/*
 * Same scheme as for frequency, applied to grade. The old grade tag is queued in
 * PushFont.tagsToDelete and the new one is stored. The new tag is then taken out of that queue, so
 * reselecting an option never deletes an active tag.
 */
package cn.zenlaza.news;

import android.widget.RadioGroup;

/**
 * 年级选择：记下年级标签，并把选项序号（1-4）写入gra_sel。
 */
final class GradeChangeListener implements RadioGroup.OnCheckedChangeListener {

	private PushFont activity;

	GradeChangeListener(PushFont activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		if (activity.gradeTag != null) {// 被替换的标签要删除
			activity.tagsToDelete.add(activity.gradeTag);
		}
		switch (checkedId) {
		case R.id.rb_grade_was:
			activity.gradeTag = "tag_grade_was";
			activity.prefsEditor.putInt("gra_sel", 1);
			break;
		case R.id.rb_grade_now:
			activity.gradeTag = "tag_grade_now";
			activity.prefsEditor.putInt("gra_sel", 2);
			break;
		case R.id.rb_grade_fut:
			activity.gradeTag = "tag_grade_fut";
			activity.prefsEditor.putInt("gra_sel", 3);
			break;
		case R.id.rb_grade_all:
			activity.gradeTag = "tag_grade_all";
			activity.prefsEditor.putInt("gra_sel", 4);
			break;
		}
		// If checkedId matches no case, gradeTag keeps its old value, which was just queued and is
		// taken back out here.
		activity.tagsToDelete.remove(activity.gradeTag);
	}

}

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
		if (activity.tagFirst != null) {// 被替换的标签要删除
			activity.tagsToDelete.add(activity.tagFirst);
		}
		switch (checkedId) {
		case R.id.rb_grade_was:
			activity.tagFirst = "tag_grade_was";
			activity.prefsEditor.putInt("gra_sel", 1);
			break;
		case R.id.rb_grade_now:
			activity.tagFirst = "tag_grade_now";
			activity.prefsEditor.putInt("gra_sel", 2);
			break;
		case R.id.rb_grade_fut:
			activity.tagFirst = "tag_grade_fut";
			activity.prefsEditor.putInt("gra_sel", 3);
			break;
		case R.id.rb_grade_all:
			activity.tagFirst = "tag_grade_all";
			activity.prefsEditor.putInt("gra_sel", 4);
			break;
		}
		activity.tagsToDelete.remove(activity.tagFirst);
	}

}

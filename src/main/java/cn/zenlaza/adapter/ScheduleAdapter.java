/*
 * Builds the six period rows of one timetable column: each row shows a period label and time from
 * AppConfig and, when that cell holds a course, its name, credit, location and teacher. Empty
 * cells hide the course block and clear its text.
 */
package cn.zenlaza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zenlaza.R;
import cn.zenlaza.tools.AppConfig;

import com.sohu.cyan.android.sdk.internal.Course;

/**
 * Six period rows for one column of a timetable grid of courses.
 */
public final class ScheduleAdapter extends BaseAdapter{
	
	private Context ctx;
	/**
	 * This index is 1-based. Position 1 reads courses[0], and position 7 reads courses[6].
	 */
	private int position = 0;
	/**
	 * Read as courses[position - 1][row], so the outer index picks the column and the inner index
	 * the period row; a cell may be null.
	 */
	private Course[][] courses;
	
	public ScheduleAdapter(Context c, Course[][] courses, int position) {

        ctx = c;
        this.courses = courses;
        this.position = position;
	}

	@Override
	public final int getCount() {
		// There are always six rows when data exists. Each row of courses, AppConfig.weekdayNames
		// and AppConfig.periodTimes all need at least six entries.
		return courses == null ? 0 : 6;
	}

	@Override
	public final Object getItem(int pos) {
		// Returns null for an empty cell.
		return courses[position - 1][pos];
	}

	@Override
	public final long getItemId(int pos) {
		return pos;
	}

	@Override
	public final View getView(int pos, View convertView, ViewGroup parent) {

		if(convertView == null){
			LayoutInflater inflater = LayoutInflater.from(ctx);
			convertView = inflater.inflate(R.layout.item_schedule, null);
		}

		TextView period = (TextView) convertView.findViewById(R.id.item_schedule__period);
		TextView time = (TextView) convertView.findViewById(R.id.item_schedule_time);
		TextView courseId = (TextView) convertView.findViewById(R.id.item_schedule_course_id);
		TextView credit = (TextView) convertView.findViewById(R.id.item_schedule_credit);
		TextView location = (TextView) convertView.findViewById(R.id.item_schedule_location);
		TextView teacher = (TextView) convertView.findViewById(R.id.item_schedule_teacher);

		// Row 0 wraps the first weekdayNames entry in 第…节, row 1 the second, and so on.
		period.setText("第" + AppConfig.weekdayNames[pos] + "节");
		time.setText(AppConfig.periodTimes[pos]);

		// Both branches set visibility, since a recycled row may come from a cell of the other
		// kind.
		if(courses[position - 1][pos] != null){

            convertView.findViewById(R.id.item_schedule_layout).setVisibility(View.VISIBLE);

            courseId.setText(courses[position - 1][pos].getName());
            credit.setText(courses[position - 1][pos].getCredit());
            location.setText(courses[position - 1][pos].getLocation());
            // isSingleWeek() marks an entry held only in single weeks
            if(courses[position - 1][pos].isSingleWeek()){
                // The marker （单周） follows the teacher name, so a teacher X reads X（单周）.
                teacher.setText(courses[position - 1][pos].getTeacher() + "（单周）");
            }else{
                teacher.setText(courses[position - 1][pos].getTeacher());
            }

		}
		else{
		    // GONE removes the course block from layout, leaving only period and time in the row.
		    convertView.findViewById(R.id.item_schedule_layout).setVisibility(View.GONE);
		    courseId.setText("");
            credit.setText("");
            location.setText("");
            teacher.setText("");
		}
		
		return convertView;
	}
		
}

/*
 * Opens a date picker over the RadioActivity, preset to the current date, and sends the chosen
 * date to a DateSetListener built for that activity.
 */
package cn.zenlaza.news;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

final class DatePickerListener implements View.OnClickListener {
	private RadioActivity activity;

	DatePickerListener(RadioActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// getInstance already holds the current time, and setTime sets it to now again before the
		// year, month and day are read.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		// The month is zero-based, which DatePickerDialog also expects.
		new DatePickerDialog(this.activity, 
				new DateSetListener(this.activity), 
				calendar.get(Calendar.YEAR), 
				calendar.get(Calendar.MONTH), 
				calendar
				.get(Calendar.DAY_OF_MONTH))
				.show();
		// Writes to standard output only; nothing on screen changes.
		System.out.println("点击时间");
	}
}

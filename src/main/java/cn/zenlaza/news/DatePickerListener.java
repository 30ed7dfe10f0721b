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
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		// Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH. The month is zero-based,
		// which DatePickerDialog also expects.
		new DatePickerDialog(this.activity, 
				new DateSetListener(this.activity), 
				calendar.get(1), 
				calendar.get(2), 
				calendar
				.get(5))
				.show();
		System.out.println("点击时间");
	}
}

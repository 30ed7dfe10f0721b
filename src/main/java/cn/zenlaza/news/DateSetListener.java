/*
 * Writes the date picked in RadioActivity's dialog into its dateView as year-month-day text.
 */
package cn.zenlaza.news;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class DateSetListener implements DatePickerDialog.OnDateSetListener {
	private RadioActivity activity;

	DateSetListener(RadioActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// 月份从0开始
		activity.dateView.setText(String.format("%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
	}
}

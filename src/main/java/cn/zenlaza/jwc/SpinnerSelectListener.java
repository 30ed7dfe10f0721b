/*
 * Enables the query button and sets its label once the spinner selection moves off its first
 * entry.
 */
package cn.zenlaza.jwc;

import android.view.View;
import android.widget.AdapterView;

final class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {

	private KbQuery query;

	SpinnerSelectListener(KbQuery query) {
		this.query = query;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		// Position 0 leaves the button as it is, and nothing here disables it again if the user
		// goes back to that entry.
		if (position != 0) {
			this.query.queryButton.setEnabled(true);
			this.query.queryButton.setText("查询");
		}
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}

}

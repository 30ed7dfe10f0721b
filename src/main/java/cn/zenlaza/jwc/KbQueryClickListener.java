package cn.zenlaza.jwc;

import android.view.View;

/**
 * Shows the waiting dialog and starts KbQueryThread mode 2 to fetch the selected class's
 * timetable.
 */
final class KbQueryClickListener implements View.OnClickListener {

	private KbQuery query;

	KbQueryClickListener(KbQuery query) {
		this.query = query;
	}

	@Override
	public final void onClick(View v) {
		this.query.queryDialog.show();
		new KbQueryThread(this.query,2).start();
	}
}

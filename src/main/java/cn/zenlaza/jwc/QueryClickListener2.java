package cn.zenlaza.jwc;

import android.view.View;

final class QueryClickListener2 implements View.OnClickListener {

	private KbQuery query;

	QueryClickListener2(KbQuery query) {
		this.query = query;
	}

	@Override
	public final void onClick(View v) {
		this.query.queryDialog.show();
		new KbQueryThread(this.query,2).start();
	}
}

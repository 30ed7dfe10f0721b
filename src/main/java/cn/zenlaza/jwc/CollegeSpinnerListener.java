package cn.zenlaza.jwc;

import android.view.View;
import android.widget.AdapterView;

/**
 * When a college is picked, shows a waiting text on the query button and starts KbQueryThread in
 * mode 1 to fetch that college's classes. KbQueryHandler fills the class spinner when they arrive.
 */
final class CollegeSpinnerListener implements AdapterView.OnItemSelectedListener {
	
	private KbQuery query;
	
	CollegeSpinnerListener(KbQuery query){
		this.query = query;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		this.query.queryButton.setText("正在获取班级信息...");
		new KbQueryThread(this.query,1).start();
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}

}

package cn.zenlaza.news;

import android.view.View;

/**
 * Closes the ZoomImg screen when its close view is clicked.
 */
final class ZoomImgCloseListener implements View.OnClickListener {
	private ZoomImg zoomImg ;
	ZoomImgCloseListener(ZoomImg zoomImg){
		this.zoomImg = zoomImg ;
	}
	@Override
	public final void onClick(View v) {
		zoomImg.finish();
	}

}

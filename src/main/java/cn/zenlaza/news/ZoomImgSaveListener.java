package cn.zenlaza.news;

import android.view.View;

/**
 * Starts a ZoomImgWorker in save mode (action 1) so the bitmap is written off the UI thread.
 */
final class ZoomImgSaveListener implements View.OnClickListener {
	private ZoomImg zoomImg ;
	ZoomImgSaveListener(ZoomImg zoomImg){
		this.zoomImg = zoomImg ;
	}
	@Override
	public final void onClick(View v) {
		new ZoomImgWorker(zoomImg , 1).start();
	}

}

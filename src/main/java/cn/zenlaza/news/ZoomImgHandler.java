package cn.zenlaza.news;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Updates ZoomImg on the handler's looper from worker codes. 0 shows the loaded bitmap and closes
 * the loading dialog. 1, 2 and 3 report a saved image, a missing SD card and a failed save.
 */
public final class ZoomImgHandler extends Handler {

	private ZoomImg zoomImg ;
	public ZoomImgHandler(ZoomImg zoomImg){
		this.zoomImg = zoomImg ;
	}
	@Override
	public final void handleMessage(Message msg){
		switch(msg.what){
		case 0:
			//加载完成
			zoomImg.mainImage.setImageBitmap(zoomImg.bitmap);
			zoomImg.loadingDialog.dismiss();
			break ;
		case 1:
			//保存成功
			Toast.makeText(zoomImg, "保存在：/yuinfo/image", Toast.LENGTH_SHORT).show();
			break ;
		case 2:
			//未发现sd卡
			Toast.makeText(zoomImg, "sd卡不存在", Toast.LENGTH_SHORT).show();
			break ;
		case 3:
			//保存失败
			Toast.makeText(zoomImg, "保存失败", Toast.LENGTH_SHORT).show();
			break ;
		}
	}
	
}

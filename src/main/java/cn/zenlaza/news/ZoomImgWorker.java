package cn.zenlaza.news;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import cn.zenlaza.tools.AppUtils;
import cn.zenlaza.tools.MyApplication;

/**
 * Loads or saves the ZoomImg picture on a background thread and reports through zoomImg.handler.
 * Load fetches zoomImg.url, scales the image uniformly to the screen height, stores it in
 * zoomImg.bitmap and sends code 0. Save passes the current bitmap to AppUtils.saveBitmapToSdcard
 * and maps its returned path to code 1, 2 or 3.
 */
public final class ZoomImgWorker extends Thread {

	private ZoomImg zoomImg ;
	private int action ;
	/**
	 * 构造函数
	 * @param zoomImg
	 * @param action ：0时表示加载，1时表示保存
	 */
	public ZoomImgWorker(ZoomImg zoomImg,int action){
		this.zoomImg = zoomImg ;
		this.action = action ;
	}
	
	public final void run(){
		switch(action){
		case 0:
			zoomImg.bitmap = AppUtils.fetchBitmap(zoomImg.url);
			Bitmap b = zoomImg.bitmap;
			if(b!=null){
				float sx = b.getWidth();
				float sy = b.getHeight();
				// Uniform scale so the height becomes screenHeight, e.g. height 400 and screenHeight
				// 800 give s = 2.
				float s = MyApplication.screenHeight / sy;
				Matrix matrix = new Matrix();
			    matrix.postScale(s, s); //长和宽放大缩小的比例
				// The whole source area is copied through the scale matrix, and true turns on
				// filtering for a smoother resize.
				b = Bitmap.createBitmap(b, 0, 0, (int)sx, (int)sy,matrix, true);
			}
			// When the fetch returned null, null is stored and code 0 is still sent, so the
			// loading dialog is closed either way.
			zoomImg.bitmap = b;
			zoomImg.handler.sendEmptyMessage(0);
			break ;
		case 1:
			//保存图片到本地
			String path = AppUtils.saveBitmapToSdcard(zoomImg.bitmap);
			// The save helper returns "notfound" or "error" as markers; any other string is the
			// saved path and counts as success.
			if(path.equals("notfound")){
				//未发现sd卡
				zoomImg.handler.sendEmptyMessage(2);
			}else if(path.equals("error")){
				//保存失败
				zoomImg.handler.sendEmptyMessage(3);
			}else{
				//保存成功
				zoomImg.handler.sendEmptyMessage(1);
			}
			break ;
		}
	}
}

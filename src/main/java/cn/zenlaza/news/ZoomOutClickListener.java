/*
 * Each click halves the current ZoomImg bitmap with filtering and shows the result.
 */
package cn.zenlaza.news;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Zoom-out button: shows the image at half its current size.
 */
final class ZoomOutClickListener implements View.OnClickListener {
	private ZoomImg zoomImg;

	ZoomOutClickListener(ZoomImg zoomImg) {
		this.zoomImg = zoomImg;
	}

	@Override
	public final void onClick(View v) {
		Bitmap b = zoomImg.bitmap;
		// Stops at sizes of 1, since halving would give a zero dimension. Example: 5x3 becomes
		// 2x1, and after that the button does nothing.
		if (b != null && b.getWidth() > 1 && b.getHeight() > 1) {
			// The scaled bitmap replaces the field, so each click halves the result of the
			// previous one.
			zoomImg.bitmap = Bitmap.createScaledBitmap(b, b.getWidth() / 2, b.getHeight() / 2, true);
			zoomImg.mainImage.setImageBitmap(zoomImg.bitmap);
		}
	}
}

/*
 * Full-screen image viewer. It builds the image address by putting the news site host in front of
 * the url extra, shows a loading dialog and starts ZoomImgWorker in mode 0. The close, zoom-out
 * and save buttons each get a listener built for this activity. The handler and the public url and
 * bitmap fields live here so those helper classes can reach them through the activity.
 */
package cn.zenlaza.news;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import cn.zenlaza.adapter.ImageDownloader;

/**
 * <h1>图片缩放和保存功能的Activity</h1>
 * 
 */
public class ZoomImg extends Activity {
	// model fields
	public String url;
	public Bitmap bitmap;
	Dialog loadingDialog;
	public ZoomImgHandler handler;
	// View fields
	ImageView mainImage = null;
	private ImageView closeView = null;
	private ImageView zoomOutView = null;
	private ImageView saveView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zoom_img);
		this.handler = new ZoomImgHandler(this);
		// If the extra is missing, getStringExtra returns null, and string concatenation turns it
		// into the text "null" at the end of the address.
		this.url = ("http://news.campus.example"
				+ getIntent().getStringExtra("url"));
		this.closeView = ((ImageView) super.findViewById(R.id.zoom_in));
		this.zoomOutView = ((ImageView) super.findViewById(R.id.zoom_out));
		this.saveView = ((ImageView) super.findViewById(R.id.zoom_save));
		this.mainImage = ((ImageView) super.findViewById(R.id.mainshow));
		this.closeView.setOnClickListener(new ZoomImgCloseListener(this));
		this.zoomOutView.setOnClickListener(new ZoomOutClickListener(this));
		this.saveView.setOnClickListener(new ZoomImgSaveListener(this));
		this.loadingDialog = ImageDownloader.createLoadingDialog(this, "请稍等...");
		// The dialog is shown before the worker is started.
		this.loadingDialog.show();
		new ZoomImgWorker(this, 0).start();
	}
}

/*
 * Fetches an image off the main thread with ImageDownloader.load, then sets it on the ImageView on
 * the main thread, but only while the view's tag still equals the URL that was requested.
 */
package cn.zenlaza.asynctask;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zenlaza.adapter.ImageDownloader;

public  class AsyncTask_Image extends AsyncTask
{
	private ImageView view;
	private String url;

	public AsyncTask_Image(Context context, ImageView view)
	{
		this.view = view;
		
	}
	@Override
	protected Object doInBackground(Object... params)
	{
		url = (String) params[0];
		return ImageDownloader.load(url);
	}
	@Override
	protected void onPostExecute(Object result)
	{

		super.onPostExecute(result);
		// 行已改绑其他地址时不显示
		if (url.equals(view.getTag())) {
			view.setImageBitmap((Bitmap) result);
		}
	}
	
}

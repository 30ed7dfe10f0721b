package cn.zenlaza.asynctask;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import cn.zenlaza.adapter.ImageDownloader;

public  class AsyncTask_Image extends AsyncTask
{

	public AsyncTask_Image(Context context)
	{

		
	}
	@Override
	protected Object doInBackground(Object... params)
	{

		return ImageDownloader.load((String) params[0]);
	}
	@Override
	protected void onPostExecute(Object result)
	{

		super.onPostExecute((Bitmap)result);
	}
	
}

package cn.zenlaza.news;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import cn.zenlaza.model.NewsItem;

final class TvNewsItemClickListener implements AdapterView.OnItemClickListener {

	private TVNewsActivity activity;
	
	TvNewsItemClickListener(TVNewsActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
			
		// The item is read through the AdapterView, which accounts for the header row.
		NewsItem item = (NewsItem) parent.getItemAtPosition(position);
		
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);  
		// FLAG_ACTIVITY_CLEAR_TOP is set on an implicit intent, so the player is chosen by the
		// system from the type and URL.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		

		// Takes characters 4 to 7 of the date, so "abcdefgh" yields "efgh"; the date must be at
		// least 8 characters long.
		String tvnews_str = item.getDate().substring(4,8);
		System.out.println("tvnews_str:"+tvnews_str);
		intent.setDataAndType( Uri.parse("http://vod.campus.example/out/news-collection/news"+tvnews_str+".flv"),"video/*");
		activity.startActivity(intent);
		
	}

}

/*
 * Opens a screen from the MobileMedia list by row position: 0 TV news, 1 radio, 2 current
 * newspaper, 3 job news, 4 feedback; other positions are ignored. The mapping is by index only, so
 * it must follow the order of the rows shown.
 */
package cn.zenlaza.news;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class MobileMediaItemClickListener implements AdapterView.OnItemClickListener {
	private MobileMedia mobileMedia;

	MobileMediaItemClickListener(MobileMedia mobileMedia) {
		this.mobileMedia = mobileMedia;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		switch (position) {
		case 0:
			Intent intent_TVNews = new Intent(mobileMedia, TVNewsActivity.class);
			mobileMedia.startActivity(intent_TVNews);
			break;
		case 1:
			Intent intent_FMRadio = new Intent(mobileMedia, RadioActivity.class);
			mobileMedia.startActivity(intent_FMRadio);
			break;
		case 2:
			// NewsPaperNow is started here without a "url" extra, unlike the launch from
			// NewsPaperAllItemClickListener.
			Intent intent_NewsPaper = new Intent(mobileMedia,
					NewsPaperNow.class);
			mobileMedia.startActivity(intent_NewsPaper);
			break;
		case 3:
			Intent intent_JobNews = new Intent(mobileMedia, JobNews.class);
			mobileMedia.startActivity(intent_JobNews);
			break;
		case 4:
			Intent intent_FeedBack = new Intent(mobileMedia, Feedback.class);
			mobileMedia.startActivity(intent_FeedBack);
			break;

		default:
			break;
		}
	}
}

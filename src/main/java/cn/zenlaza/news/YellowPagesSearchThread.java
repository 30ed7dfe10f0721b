package cn.zenlaza.news;

import cn.zenlaza.service.YellowPagesService;

/**
 * Runs YellowPagesService.search off the UI thread, stores the results and then signals
 * searchHelper with code 0.
 */
public final class YellowPagesSearchThread extends Thread {
	
	private YellowPages pages ;
	
	public YellowPagesSearchThread(YellowPages pages){
		this.pages = pages ;
	}
	
	public final void run(){
		try {
			pages.results = YellowPagesService.search(pages.keyword);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Sent even after an exception, so the dialog always closes; results then keep their
		// previous value.
		pages.searchHelper.sendEmptyMessage(0);
	}

}

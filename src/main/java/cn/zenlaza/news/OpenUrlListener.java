package cn.zenlaza.news;

import android.view.View;
import android.webkit.WebView;

/**
 * Each click loads the given url into a newly created WebView and shows it as the activity's content.
 */
public final class OpenUrlListener implements View.OnClickListener {

	private AboutAppActivity activity ;
	
	private String url ;
	
	/**
	 * 在WebView中加载网页
	 * @param activity
	 * @param url
	 */
	public OpenUrlListener(AboutAppActivity activity,String url){
		
		this.activity = activity ;
		this.url=url;
	}
	
	@Override
	public final void onClick(View v) {
		WebView gitWebView = new WebView(activity);
		gitWebView.requestFocus();
		gitWebView.loadUrl(url);
		activity.setContentView(gitWebView);
	}

}

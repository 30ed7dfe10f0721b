package cn.zenlaza.news;

import android.view.View;
import android.widget.Toast;

/**
 * Stores the raw search text as the keyword. A search starts only if the trimmed text is
 * non-empty; otherwise a toast asks for a keyword.
 */
final class YellowPagesSearchListener implements View.OnClickListener {

	private YellowPages pages ;
	YellowPagesSearchListener(YellowPages pages){
		this.pages = pages ;
	}
	
	@Override
	public final void onClick(View v) {
		// 执行搜索
		//获取关键字
		pages.keyword = pages.searchEdit.getText().toString() ;
		// The trim is only for this check; surrounding spaces stay in pages.keyword.
		if(!pages.keyword.trim().equals("")){
			//非空
			pages.progressDialog.show();
			new YellowPagesSearchThread(pages).start();
		}else{
			Toast.makeText(pages, "请输入关键词", Toast.LENGTH_SHORT).show();
		}
	}
}

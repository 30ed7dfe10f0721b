/*
 * Shows one newspaper issue's article list. newInstance stores a column number and URL as
 * arguments, and onCreateView reads them back, shows a loading dialog and starts NewsPaperLoader.
 * NewsPaperHandler then builds the list adapter from newsPapers and dismisses the dialog, and
 * NewsPaperItemClickListener opens an article by its position in that same list.
 */
package cn.zenlaza.newslist;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.zenlaza.adapter.ImageDownloader;
import cn.zenlaza.adapter.IssueListAdapter;
import cn.zenlaza.model.PaperArticle;
import cn.zenlaza.news.R;

import java.util.ArrayList;

import org.jsoup.nodes.Document;

/**
 * 报纸服务面板的显示和加载
 *
 */
public final class NewsPaperFragment extends Fragment {

	String url;
	Document document;
	int columnNum;
	Dialog loadingDialog;

	NewsPaperHandler handler;
	
	private View rootView = null;

	ListView listView = null;
	IssueListAdapter adapter = null;
	/**
	 * Read by NewsPaperHandler, which builds the adapter from it, and by the click listener, which
	 * indexes it by row position.
	 */
	ArrayList<PaperArticle> newsPapers=new ArrayList<PaperArticle>();
	
	public static NewsPaperFragment newInstance(int cloumn_num, String url) {
		System.out.println("cloumn_num" + cloumn_num);
		NewsPaperFragment frag = new NewsPaperFragment();
		Bundle b = new Bundle();
		b.putInt("cloumn_num", cloumn_num);
		b.putString("url", url);
		frag.setArguments(b);
		return frag;
	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public final View onCreateView(LayoutInflater li, ViewGroup c, Bundle b) {
		rootView = li.inflate(R.layout.page_media, c, false);
		loadingDialog = ImageDownloader.createLoadingDialog(getActivity(),
				"加载中...");
		loadingDialog.show();// 显示加载框

		listView = (ListView) rootView.findViewById(R.id.ListView_media);
		columnNum = getArguments().getInt("cloumn_num");
		url = getArguments().getString("url");
		// The handler is created before the loader starts, so it exists by the time anything posts
		// to it.
		handler = new NewsPaperHandler(this);// 新闻处理器
		new NewsPaperLoader(this).start();// 加载新闻

		listView.setOnItemClickListener(new NewsPaperItemClickListener(this));
		return rootView;
	}
}

/*
 * Shows one of three job-news listings in a pull-to-refresh list, chosen by the column argument.
 * onCreateView shows a loading dialog, builds the adapter over newsList, starts a ContentLoader
 * thread in mode 0 and then installs the click, scroll and refresh listeners. The scroll and
 * refresh listeners and UiHandler coordinate through package-private fields: url, page, pageSize
 * and hasMore. The document field holds the parsed HTML that loadCache fills and saveCache writes.
 */
package cn.zenlaza.newslist;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.zenlaza.adapter.ImageDownloader;
import cn.zenlaza.adapter.SimpleListAdapter;
import cn.zenlaza.model.Notice;
import cn.zenlaza.news.R;
import cn.zenlaza.widget.PullToRefreshListView;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public final class NewsListFragment extends Fragment {

	private View rootView = null;

	String url = "";
	PullToRefreshListView listView = null;
	SimpleListAdapter adapter = null;
	Dialog loadingDialog;
	UiHandler handler;
	int column = 0;
	Document document;
	ArrayList<Notice> newsList;
	/**
	 * Gates paging: the scroll listener clears it before starting a page load and UiHandler sets
	 * it again, so scrolling starts at most one page load until a handler message arrives.
	 */
	boolean hasMore = true;
	int page = 1;
	int pageSize = 1;
	String cacheFile = "";

	public static NewsListFragment newInstance(int sectionNumber) {
		NewsListFragment newsListFragment = new NewsListFragment();
		Bundle args = new Bundle();
		args.putInt("job_news_cloumn", sectionNumber);
		newsListFragment.setArguments(args);
		return newsListFragment;
	}

	/**
	 * Opens the file with no existence check, so a missing file is reported through
	 * FileNotFoundException and yields false. It returns true only for non-empty text. Once the
	 * file has been read to the end, document is replaced by the parsed text even when that text
	 * is empty.
	 */
	final boolean loadCache() {
		try {
			FileInputStream stream = getActivity().openFileInput(this.cacheFile);
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			do {
				int count = stream.read(buffer);
				if (count == -1) {
					outputStream.close();
					stream.close();
					String html = outputStream.toString();
					this.document = Jsoup.parse(html);
					boolean bool = false;
					if (html != null && !html.equals("")) {
						bool = true;
					}
					return bool;
				}
				outputStream.write(buffer, 0, count);
			} while (true);
		} catch (FileNotFoundException fileNotFoundException) {
			fileNotFoundException.printStackTrace();
			return false;
		} catch (IOException ioException) {
			ioException.printStackTrace();
			return false;
		}
	}

	/**
	 * Write errors are dropped without a trace. document must be non-null, because a
	 * NullPointerException is not caught here.
	 */
	static void saveCache(NewsListFragment fragment) {
		try {
			FileOutputStream stream = fragment.getActivity().openFileOutput(
					fragment.cacheFile, Context.MODE_PRIVATE);
			stream.write(fragment.document.toString().getBytes());
			stream.close();
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		this.rootView = inflater.inflate(R.layout.fragment_children, container,
				false);
		loadingDialog = ImageDownloader.createLoadingDialog(getActivity(),
				"加载中...");
		// The dialog stays up until UiHandler dismisses it on its next message.
		loadingDialog.show();
		handler = new UiHandler(this);
		newsList = new ArrayList<Notice>();
		column = getArguments().getInt("job_news_cloumn");
		// A column outside 0 to 2 leaves url empty.
		switch (column) {
		case 0:
			url = "http://jyxx.yangtzeu.edu.cn/news/zxzx/index.html";
			break;
		case 1:
			url = "http://jyxx.yangtzeu.edu.cn/news/xjzp/index.html";
			break;
		case 2:
			url = "http://jyxx.yangtzeu.edu.cn/news/zpxx/index.html";
			break;
		}
		adapter = new SimpleListAdapter(newsList, getActivity());
		listView = ((PullToRefreshListView) rootView
				.findViewById(R.id.listView));
		listView.setAdapter(this.adapter);
		listView.setOnItemClickListener(new NewsItemClickListener(this));
		// handler is created earlier so that it exists before this thread starts.
		new ContentLoader(this, 0).start();
		listView.setOnScrollListener(new NewsScrollListener(this));
		listView.refreshListener = new RefreshListener(this);
		return rootView;
	}
}

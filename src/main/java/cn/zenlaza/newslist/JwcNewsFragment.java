/*
 * Shows one of two notice categories in a pull-to-refresh list, with a hidden footer for loading
 * more rows. The column argument picks both the listing URL and a private cache file. onCreateView
 * wires the adapter and the click, scroll and refresh listeners, then starts a NewsLoader thread
 * in mode 0. The page HTML is held as a Jsoup document: parseNews turns it into entries, and
 * loadCache and saveCache read it from and write it to app-private storage.
 */
package cn.zenlaza.newslist;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import cn.zenlaza.adapter.ImageDownloader;
import cn.zenlaza.adapter.PairListAdapter;
import cn.zenlaza.model.NewsEntry;
import cn.zenlaza.news.R;
import cn.zenlaza.tools.AppConfig;
import cn.zenlaza.widget.PullToRefreshListView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class JwcNewsFragment extends Fragment {

	private View rootView = null;

	String url;
	PullToRefreshListView listView = null;
	PairListAdapter itemAdapter = null;
	public NewsHandler handler;
	Dialog loadingDialog;
	private int column = 0;
	int page = 1;
	Document document;
	List<NewsEntry> items;
	/**
	 * Indexed by column, so only columns 0 and 1 are valid here; parseNews tags each entry with
	 * the matching name.
	 */
	private String[] categoryNames = { "教务公告", "教务动态" };
	View footerView;
	ProgressBar progressBar;
	/**
	 * Empty until onCreateView derives it from the column, so loadCache and saveCache are only
	 * meaningful after that.
	 */
	String cacheFile = "";

	/**
	 * The key written here must match the one onCreateView reads back from the arguments bundle.
	 */
	public static JwcNewsFragment newInstance(int sectionNumber) {
		JwcNewsFragment newsListFragment = new JwcNewsFragment();
		Bundle args = new Bundle();
		args.putInt("jwc_news_cloumn", sectionNumber);
		newsListFragment.setArguments(args);
		return newsListFragment;
	}

	/**
	 * Returns true only when the cache file exists and holds non-empty text. A missing file, an
	 * empty file or a read error gives false. The bytes are read 1024 at a time and decoded with
	 * the platform default charset. Once the file has been read to the end, document is replaced
	 * by its parsed form even when the text is empty.
	 */
	final boolean loadCache() {
		try {
			File cache = getActivity().getFileStreamPath(this.cacheFile);
			if (cache.exists()) {
				FileInputStream stream = getActivity().openFileInput(
						this.cacheFile);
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
						if (html != null) {
							bool = false;
							// Breaking leaves the read loop and falls through to the final return
							// false.
							if (html.equals("")) {
								break;
							}
							bool = true;
						}
						return bool;
					}
					outputStream.write(buffer, 0, count);
				} while (true);
			}
		} catch (FileNotFoundException fileNotFoundException) {
			fileNotFoundException.printStackTrace();
		} catch (IOException ioException) {
			ioException.printStackTrace();
		}
		return false;
	}

	static void saveCache(JwcNewsFragment fragment) {
		try {
			FileOutputStream stream = fragment.getActivity().openFileOutput(
					fragment.cacheFile, Context.MODE_PRIVATE);
			// MODE_PRIVATE replaces the file. document must be non-null,
			// because a NullPointerException is not caught here.
			stream.write(fragment.document.toString().getBytes());
			stream.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each div.title-content block yields one entry. Its first link gives the title and absolute
	 * URL, and its fourth td cell gives the time. Every space is stripped from all three strings.
	 * A block with no link or with fewer than four td cells throws, and nothing here catches it.
	 */
	public final List<NewsEntry> parseNews(Document doc) {
		List<NewsEntry> array = new ArrayList<NewsEntry>();
		Elements datas = doc.select("div.title-content");
		for (Element data : datas) {
			Element temp = data.select("a").first();
			String title = temp.text();
			String url = temp.attr("abs:href");
			String times = data.select("td").get(3).text();
			String furl = url.replace(" ", "");
			String ftitle = title.replace(" ", "");
			String ftimes = times.replace(" ", "");
			// abs:href is empty when a relative link cannot be resolved, as for a document parsed
			// from cache text with no base URI. In that case the raw href is appended to the fixed
			// site root.
			if (furl.equals("")) {
				furl = "http://jwc.yangtzeu.edu.cn:8080/" + temp.attr("href");
			}
			NewsEntry entry = new NewsEntry(ftitle, ftimes, furl,
					this.categoryNames[this.column]);
			array.add(entry);
		}
		return array;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.rootView = inflater.inflate(R.layout.fragment_news, container,
				false);
		loadingDialog = ImageDownloader.createLoadingDialog(getActivity(),
				"获取中...");
		items = new ArrayList<NewsEntry>();
		// The footer is added to the list but stays gone until something makes it visible.
		footerView = getLayoutInflater(null).inflate(
				R.layout.footer_load_more_view, null);
		footerView.setVisibility(View.GONE);
		itemAdapter = new PairListAdapter(items, getActivity());
		listView = ((PullToRefreshListView) rootView
				.findViewById(R.id.news_list_view));
		listView.addFooterView(footerView);
		progressBar = (ProgressBar) footerView.findViewById(R.id.progress_bar);
		listView.setAdapter(itemAdapter);
		handler = new NewsHandler(this);
		column = getArguments().getInt("jwc_news_cloumn");
		// Any column other than 0 shares the second cache file.
		cacheFile = (column == 0) ? "jwc_news_0.txt" : "jwc_news_1.txt";
		// Only column 1 gets the second listing page, and every other value falls back to the
		// first.
		if (column == 1) {
			url = AppConfig.baseUrl + "/listTzx.aspx";
		} else {
			url = AppConfig.baseUrl + "/listTzs.aspx";
		}
		listView.setOnItemClickListener(new NewsEntryClickListener(this));
		listView.setOnScrollListener(new JwcNewsScrollListener(this));
		listView.refreshListener = new JwcNewsRefreshListener(this);
		// Started only after url, cacheFile and handler are set.
		new NewsLoader(this, 0).start();
		return rootView;
	}

}

/*
 * News list page for one category type id. onCreateView builds a pull-to-refresh list with a
 * hidden loading footer and wires item, scroll and refresh listeners that all receive this
 * fragment. It then starts NewsListLoader in mode 0. loadCache reads the cache_tb rows for typeId
 * into cachedNews and points newsList at that list. Fields such as newsList, offset, footerView
 * and handler are package-visible because the loader, handler and listeners read and change them.
 */
package cn.zenlaza.newslist;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import cn.zenlaza.adapter.ImageListAdapter;
import cn.zenlaza.model.NewsItem;
import cn.zenlaza.news.R;
import cn.zenlaza.tools.AppUtils;
import cn.zenlaza.tools.MyApplication;
import cn.zenlaza.widget.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 带一个默认构造器可以用newInstance()来实例化. 然后再用setArguments()和getArguments()来传递参数
 * 
 */
public class CategoryNewsFragment extends Fragment {

	View footerView;
	ProgressBar progressBar;
	ImageListAdapter adapter;
	/**页面列表查看*/
	PullToRefreshListView listView;
	List<NewsItem> newsList;
	/**
	 * Created on the main thread in onCreateView before the loader starts, so the loader has a
	 * handler to post to.
	 */
	NewsListHandler handler;

	int typeId;//标识加载的是哪个类型的新闻
	/**
	 * Start index for the next page; the scroll listener adds 10 for each load-more request.
	 */
	int offset = 0;
	private Context context = null;
	private View rootView = null;
	private List<NewsItem> cachedNews;//缓存新闻
	
	/**
	 * 可以利用它的实例化相互传递数据
	 */
	public CategoryNewsFragment() {
		//需要传递数据时,请从Bundle()获取
		Bundle b = this.getArguments();
		// A placeholder until onCreateView reads the "num" argument.
		typeId = 0;
	}

	/**
	 * The number is stored as "num" and read back as typeId in onCreateView, where it also keys
	 * the cache.
	 */
	public static CategoryNewsFragment newInstance(int num) {
		CategoryNewsFragment frag = new CategoryNewsFragment();
		//请使用Bundle传递参数,也就是实例化传递
		Bundle b = new Bundle();
		b.putInt("num", num);
		// Arguments survive when the system recreates the fragment, which is why the type id
		// travels this way and not as a constructor parameter.
		frag.setArguments(b);
		return frag;
	}
	
	/**
	 * 从缓存库中查找数据。
	 * 
	 * @return 是否成功加载了缓存的新闻列表
	 */
	final Boolean loadCache(){
		// Stays false unless at least one row for typeId is found.
		Boolean flag = false;
		try {
			if (MyApplication.database != null
					&& !MyApplication.database.isOpen()) {
				MyApplication.database = getActivity().openOrCreateDatabase(
						"news_db.db", Context.MODE_PRIVATE, null);
			}
			// Columns follow cache_tb as MainView creates it: 7 is typeId and is skipped, 8 is
			// news_author and 9 is news_date.
			Cursor cur = MyApplication.database.rawQuery(
					"SELECT * FROM cache_tb where typeId=" + typeId, null);
			cur.moveToFirst();
			// Returns false on an empty result, which is the no-cache case.
			if (cur.moveToFirst()) {
				flag = true;
				
				// Clearing first keeps a second load from appending duplicates.
				cachedNews.clear();
				cur.moveToFirst();
				while (!cur.isAfterLast()) {
					NewsItem ni = new NewsItem();
					ni.setId(cur.getInt(1));
					ni.setTitle(cur.getString(2));
					ni.setTime(cur.getString(3));
					ni.setClick(cur.getString(4));
					ni.setColumn(cur.getString(5));
					ni.setImage(cur.getString(6));
					ni.setAuthor(cur.getString(8));
					ni.setDate(cur.getString(9));
					cachedNews.add(ni);
					System.out.println("使用缓存");
					cur.moveToNext();
				}
				// newsList now refers to the cachedNews list object itself.
				newsList = cachedNews;
				System.out.println("获取缓存成功");
			} else {
				System.out.println("没有缓存");
			}
			cur.close();
		} catch (Exception e) {
			System.out.println(e);
			e.printStackTrace();
		}finally {
			// Closed on every path, so each call reopens the shared handle when it exists but is
			// closed.
			MyApplication.database.close();//关闭数据库，释放资源
		}
		// If an exception is thrown after the first row was found, the method still returns true.
		return flag;
		
	}

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		//设置基本属性
		super.onCreate(savedInstanceState);
	}

	
	@Override
	public View onCreateView(LayoutInflater li,ViewGroup c,Bundle b) {
		// Kept for the adapter and for the error toast below.
		context = getActivity();
		//绑定布局，并保存根视图
		rootView = li.inflate(R.layout.page_news, c, false);
		
		// Requires the arguments set by newInstance.
		typeId = getArguments().getInt("num");//获得类别
		try {
			// New lists on every view creation, so a recreated view starts empty.
			newsList = new ArrayList<NewsItem>();
			cachedNews = new ArrayList<NewsItem>();
			handler = new NewsListHandler(this);
			// The footer holds the progress bar and starts hidden.
			footerView = getLayoutInflater(null).inflate(
					R.layout.page_footer, null);
			progressBar = (ProgressBar) footerView.findViewById(R.id.loading);
			footerView.setVisibility(View.GONE);

			listView = (PullToRefreshListView) rootView
					.findViewById(R.id.ListView_news);
			// The footer is added before setAdapter, so the list wraps the adapter with footer
			// support.
			listView.addFooterView(footerView);
			// Built over the newsList that exists at this point.
			adapter = new ImageListAdapter(context,
					R.layout.page_news_list_item,
					newsList, listView);
			listView.setAdapter(adapter);

			listView.setOnItemClickListener(new NewsListItemClickListener(this));
			listView.setOnScrollListener(new NewsListScrollListener(this));
			listView.refreshListener = new NewsListRefreshListener(this);
		} catch (Exception e) {
			// 输出所有问题
			AppUtils.showToastResource(context,
					R.string.error_exception);
		}
		
		//加载数据、启动线程
		context.openOrCreateDatabase("news_db.db", Context.MODE_PRIVATE, null).close();//创建本地数据库
		// Mode 0 tries the cache first and only fetches when no cached rows load.
		new NewsListLoader(this,0).start();//加载新闻
		// Returned whether or not the setup above threw; the loader has been started either way.
		return rootView;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}

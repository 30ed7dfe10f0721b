/*
 * Loads a news list for a page and a type, either live from NewsService or, when useCache is 0,
 * from the cache_tb table in MyApplication.database first. On a cache miss it fetches from the
 * network and writes the first ten items back to cache_tb, tagged with typeId. The next cache-mode
 * load for that type is then served locally. The list goes to TVNewsActivity.loaded together with
 * useCache, which the activity receives as the load mode.
 */
package cn.zenlaza.asynctask;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.AsyncTask;

import cn.zenlaza.model.NewsItem;
import cn.zenlaza.news.TVNewsActivity;
import cn.zenlaza.service.NewsService;
import cn.zenlaza.tools.MyApplication;

import java.util.ArrayList;
import java.util.List;

//加载新闻列表，可优先从本地缓存读取
public final class NewsListTask extends AsyncTask
{

	private List<NewsItem> newsList=null;
	private int useCache=0;
	private int typeId=0;
	private TVNewsActivity activity=null;
	public NewsListTask(int useCache,TVNewsActivity activity)
	{
		this.useCache=useCache;	
		this.activity=activity;
	}

	
	 /**
	  * Reads rows by fixed column index, skipping columns 0 and 7, so a change to cache_tb's
	  * column order changes which NewsItem fields get filled.
	  */
	 private Boolean loadFromCache(){
			Boolean isLoadFromCache=false;
			Cursor cursor=null;
			try
			{
				// Depends on loadNews setting typeId before this call. An empty result leaves
				// newsList untouched and returns false, so the caller goes on to the network.
				cursor=MyApplication.database.rawQuery("SELECT * FROM cache_tb where typeId="+typeId,null);
				if(cursor!=null&&cursor.getCount()>0){
					isLoadFromCache=true;
					System.out.println("c.getCount()"+cursor.getCount());
					//一定要先实例化
					newsList=new ArrayList<NewsItem>();
					while(cursor.moveToNext()){
						NewsItem newsItem=new NewsItem();
						newsItem.setId(cursor.getInt(1));
						newsItem.setTitle(cursor.getString(2));
						newsItem.setTime(cursor.getString(3));
						newsItem.setClick(cursor.getString(4));
						newsItem.setColumn(cursor.getString(5));
						newsItem.setImage(cursor.getString(6));
						newsItem.setAuthor(cursor.getString(8));
						newsItem.setDate(cursor.getString(9));
						System.out.println("c.getInt(1)"+cursor.getInt(1));
						newsList.add(newsItem);
					}
				}
			}
			catch (Exception e)
			{
				System.out.println(e);
				e.printStackTrace();	
			}
			return isLoadFromCache;
	    }
	
    private List<NewsItem> loadNews(Integer... values){
    	
    	try
		{
		if(useCache==0){
			// values[0] is passed as fetchNewsList's first argument; values[1] is the type id,
			// used for both the cache query and the typeId column.
			typeId=values[1].intValue();
			//加载成功那么退出该方法
			if(loadFromCache())return newsList;
			//缓存方式
			//在本地数据库仅仅缓存新闻列表的10条记录
			newsList=NewsService.fetchNewsList(values[0].intValue(),values[1].intValue());
			
			for(int i=0;i<10;i++){
				NewsItem newsItem=newsList.get(i);
				ContentValues newsValues=new ContentValues();
				newsValues.put("news_id",newsItem.getId());
				newsValues.put("news_title",newsItem.getTitle());
				newsValues.put("news_time",newsItem.getTime());
				newsValues.put("news_click",newsItem.getClick());
				newsValues.put("news_column",newsItem.getColumn());
				newsValues.put("news_image",newsItem.getImage());
				newsValues.put("typeId",typeId);
				newsValues.put("news_author",newsItem.getAuthor());
				newsValues.put("news_date",newsItem.getDate());
				long result=MyApplication.database.insert("cache_tb",null,newsValues);
				if(result!=-1)System.out.println("缓存成功"+result);
			}
		}else{
			//实时方式
			newsList=NewsService.fetchNewsList(values[0].intValue(),values[1].intValue());
		}
	
		}
		catch (Exception e)
		{
			e.printStackTrace();
			
		}
		
		
    	return newsList;
    }
   
	@Override
	protected final Object doInBackground(Object... values)
	{
		
		return loadNews((Integer[])values);
		
	}
	@Override
	protected final void onPostExecute(Object result)
	{
		super.onPostExecute(result);
		//在主线程交给界面：0首次加载，1加载更多，-1刷新
		TVNewsActivity.loaded(activity,useCache,(List<NewsItem>)result);
	}
}

/*
 * Scrapes one page of past newspaper releases with Jsoup in the background. It passes the
 * resulting list to NewsPaperAll.loaded along with the mode given at construction. Each release
 * comes from every second link in the page's third table, taking up to nine links at indices 0
 * through 16.
 */
package cn.zenlaza.asynctask;

import android.os.AsyncTask;

import cn.zenlaza.model.ReleaseItem;
import cn.zenlaza.news.NewsPaperAll;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

//获取往期列表
public final class OldReleaseTask extends AsyncTask{
    private String url="http://newspaper.example/oldrelease.php";
    private Document document;
    private ArrayList<ReleaseItem> items;
    private ReleaseItem item;
    private NewsPaperAll activity;
    private int mode;
    public OldReleaseTask(NewsPaperAll activity,int mode){
    	this.activity=activity;
    	this.mode=mode;
    }
    private ArrayList<ReleaseItem> parseReleases(Integer... values){
		try {
			// Page 1 uses the bare address; any other number n appends ?page=n, so 3 gives
			// ?page=3.
			if(values[0]!=1)url+="?page="+values[0];
			System.out.println("url:"+url);
		    document= Jsoup.connect(url).get();
		    Element table=document.select("table").get(2);
		    Elements links=table.select("a");
		    items=new ArrayList<ReleaseItem>();
			for(int i=0;i<18;i+=2){
				 item=new ReleaseItem();
				Element link=links.get(i);
				String text=link.text().trim();
				System.out.println("text:"+text);
				// The title keeps the text up to and including the first closing parenthesis, and
				// the date is the last ten characters. A failure partway leaves items holding only
				// what was added before it, or null if the failure came before the list was
				// created.
				item.setTitle(text.substring(0,text.indexOf(")")+1));
				item.setDate(text.substring(text.length()-10,text.length()));
				item.setUrl(link.attr("abs:href"));
				items.add(item);
				
			}		
		} catch (Exception ex)
		{
			ex.printStackTrace();
		}
		
		return items;
    }
	@Override
	protected final Object doInBackground(Object... values)
	{
		return parseReleases((Integer) values[0]);
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		//在主线程交给界面：-1刷新，其余追加
		NewsPaperAll.loaded(activity,mode,(ArrayList<ReleaseItem>)result);
	}
}

/*
 * Submits a song request in the background. The caller's name/value pairs are encoded as a gb2312
 * form and posted, and the result is true only when a 200 response arrives. The response body is
 * decoded as gb2312 and printed but not returned. The client's connection manager is shut down
 * afterwards to release its connections.
 */
package cn.zenlaza.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

//提交点歌请求
public final class SongRequestTask extends AsyncTask {
	
	private ArrayList<NameValuePair> params=null;
	public SongRequestTask(Context context,ArrayList<NameValuePair> params){
		this.params=params;
	}
		
	 private Boolean submitRequest(){
	    	
	    	Boolean status=false;
	    	HttpClient httpClient=null;
	    	HttpPost post=null;
	    	HttpResponse response=null;
	    	String result=null;
	    	
	    	post=new HttpPost("http://songs.example/diange.asp");
	    	try {
	    		post.setEntity(new UrlEncodedFormEntity(params,"gb2312"));
	    		httpClient=new DefaultHttpClient();
			    response=httpClient.execute(post);
	    	} catch (Exception e) {
				System.out.println(e);
			}
	    	
	    	if(response!=null&&response.getStatusLine().getStatusCode()==200){
	    		System.out.println("点歌系统连接成功");
	    		// Status is set before the body is read, so an error while reading the body still
	    		// reports success.
	    		status=true;
	    		try {
					result=EntityUtils.toString(response.getEntity(),"gb2312");
				} catch (ParseException ex) {
					ex.printStackTrace();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
	    		System.out.println("result:"+result);
	    	}else{
	    		System.out.println("点歌系统连接成失败");
	    	}
	    	//释放连接
	    	if(httpClient!=null)httpClient.getConnectionManager().shutdown();
	    	return status;
	    }

		@Override
		protected final Object doInBackground(Object... values) {
			
			return submitRequest();
		}
		
}

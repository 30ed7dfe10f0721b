/*
 * Reports an install to a server in the background. sendInstallCount posts a UTF-8 form holding
 * today's date, the device model, the OS release, the SDK level, the app version name and
 * act=install. It returns whether the reply counted as success. No callback in this class acts on
 * the boolean that doInBackground returns.
 */
package cn.zenlaza.asynctask;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

import cn.zenlaza.tools.AppUtils;

//通知服务器我的安装量
public class AsyncTask_InstallCount extends AsyncTask
 {
 
	private HttpPost post=null;
	private HttpClient httpClient=null;
	private HttpResponse response=null;
	private String responseBody=null;
    private Boolean success=false;
    private Context context;
    public AsyncTask_InstallCount(Context context)
	{
		this.context=context;
		
	}
	  private Boolean sendInstallCount(){
    	
    	    try {
    	
    			post=new HttpPost("http://portal.example/app/app_data.php");
    			httpClient=new DefaultHttpClient();
    			List<NameValuePair> params=new ArrayList<NameValuePair>();
    			// The day is sent as an eight-digit yyyyMMdd stamp, formatted in the device's
    			// default time zone.
    			params.add(new BasicNameValuePair("time",new SimpleDateFormat("yyyyMMdd").format(new Date())));
    			params.add(new BasicNameValuePair("phone_model",Build.MODEL));
    			params.add(new BasicNameValuePair("version_os",Build.VERSION.RELEASE));
    			params.add(new BasicNameValuePair("version_sdk",Build.VERSION.SDK));
    			params.add(new BasicNameValuePair("version_app",AppUtils.getVersionName(context)));
    			params.add(new BasicNameValuePair("act", "install"));
    			post.setEntity(new UrlEncodedFormEntity(params,"UTF-8"));
    			response=httpClient.execute(post);
    		    if(response.getStatusLine().getStatusCode()==200){
    				responseBody=EntityUtils.toString(response.getEntity());
    				// Success needs only a 200 status and a body that contains the character 1
    				// anywhere; any other status leaves success false without reading the body.
    				if(responseBody.contains("1")){
    					success=true;
    				System.out.println("下载信息统计成功");
    				}else
    				{
    					System.out.println("下载信息："+responseBody);
    				}
    			}	
    			
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
    	
    	return success;
    }
	
    @Override
	protected Object doInBackground(Object... params)
	{

		return sendInstallCount();
	}
	
	
}

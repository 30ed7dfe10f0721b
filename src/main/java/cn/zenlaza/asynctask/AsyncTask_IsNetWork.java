/*
 * Classifies the connection in the background and publishes the result through static
 * MyApplication fields: networkType is 2 for Wi-Fi, 1 for another active connection and 0 for
 * none. showImages is true only on Wi-Fi. onPostExecute then reads networkType on the main thread
 * and shows a toast when it is 0.
 */
package cn.zenlaza.asynctask;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.zenlaza.tools.MyApplication;

//有网络和无网络状态检查
public class AsyncTask_IsNetWork extends AsyncTask
 {

	private Context context;
	public AsyncTask_IsNetWork(Context context)
	{
		this.context=context;
	}
	  private String checkNetwork(){
	    	ConnectivityManager manage = null;
	    	NetworkInfo netWork=null;
	    	try{
	    			manage = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
	    			netWork= manage.getActiveNetworkInfo();

	    	
	    	if(netWork!=null&&netWork.isConnected()){
	    		// Wi-Fi is checked separately from the active network, so any connected network
	    		// whose Wi-Fi state is not CONNECTED falls into the type 1 branch.
	    		NetworkInfo wifi = manage.getNetworkInfo(ConnectivityManager.TYPE_WIFI);//获取WiFi连接状态
	    		NetworkInfo.State state = wifi.getState();
	    		//wifi连接
	    		if(NetworkInfo.State.CONNECTED == state){
	    			MyApplication.networkType=2;
	    			MyApplication.showImages=true;
	    		}//wap连接
	    		else{
	    			MyApplication.networkType=1;
	    			MyApplication.showImages=false;
	  
	    		}
	    	}//无网络
	        else{
	    		MyApplication.networkType=0;
	    		MyApplication.showImages=false;
	    	}
	        }catch(Exception e)
	        {
	        	e.printStackTrace();
	        	MyApplication.showImages=false;
	        }
	    	return null;
	    }
	@Override
	protected Object doInBackground(Object... params)
	{

		return checkNetwork();
	}
	@Override
	protected void onPostExecute(Object result)
	{

		if(MyApplication.networkType==0)
		{
			Toast.makeText(context, "请检查您的网络状态！", Toast.LENGTH_SHORT).show();	
		}
	}
	
	
}

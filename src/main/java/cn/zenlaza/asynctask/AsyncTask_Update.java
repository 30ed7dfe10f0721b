/*
 * Checks for a newer app release in the background. It compares the installed versionCode with the
 * one from NewsService.fetchVersionInfo. When the remote code is higher, it builds an UpdateDialog
 * and sets MyApplication.isLatestVersion to false. onPostExecute shows the dialog on the main
 * thread only when one was built and that flag is still false.
 */
package cn.zenlaza.asynctask;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import cn.zenlaza.update.UpdateDialog;
import cn.zenlaza.model.UpdateInfo;
import cn.zenlaza.service.NewsService;
import cn.zenlaza.tools.MyApplication;

/*---------------------------------------
 *-检测现在的版本是否需要更新
 *
 *------------------------------------
*/
public class AsyncTask_Update extends AsyncTask {
	
    private Context context;
    public AsyncTask_Update(Context context){
    	this.context=context;
    	
    }
  //获得本地版本号
  	private static int getLocalVersionCode(Context ctx){
  		// Stays 0 if the package lookup fails, so any positive remote version code then counts as
  		// newer.
  		int code=0;
  		try {
  			code=ctx.getPackageManager().getPackageInfo("cn.zenlaza.news",0).versionCode;
  		} catch (PackageManager.NameNotFoundException e) {
  			e.printStackTrace();
  		}
  		return code;
  	}
      private UpdateDialog checkUpdate(){
    	//获得本地版本号
    	int localVersionCode=getLocalVersionCode(context);
    	//从网络获取更新信息
    	UpdateInfo update=null;
    	try {
    		update=NewsService.fetchVersionInfo();
    		if(update!=null){
    			if(update.getVersionCode()>localVersionCode){
    				MyApplication.isLatestVersion=false;
    				//更新提示框
        			return new UpdateDialog(context, update);
    			}
    			
    		}
    	} catch (Exception e) {
    		
    		System.out.println(""+e);
    		e.printStackTrace();
    	}
    	// Null means no dialog: the remote code is equal or lower, no info came back, or the fetch
    	// threw.
    	return null;
    	}
    	  
	@Override
	public Object doInBackground(Object... params)
	{

		return checkUpdate();
	}
	@Override
	protected void onPostExecute(Object result)
	{
		UpdateDialog updateDialog=(UpdateDialog)result;
		if(updateDialog!=null&&!MyApplication.isLatestVersion){
		 updateDialog.showUpdateInfo();
		}
	}
}

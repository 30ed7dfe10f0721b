/*
 * Posts a username and password as a UTF-8 form with act=login and reads the response body in the
 * background. The body is handed to the Handler from the constructor as message what 0, on the
 * main thread. execute must get exactly two String arguments, username first and password second.
 */
package cn.zenlaza.asynctask;

import android.os.AsyncTask;
import android.os.Handler;

import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/*
 *登录：提交用户名和密码，返回服务器的响应内容
 *
 * */
public final class LoginTask extends AsyncTask {
	
	private HttpPost post=null;
	private HttpResponse response=null;
	private ArrayList<NameValuePair> params=null;
	private String defaultResult="";
	private Handler handler=null;
	public LoginTask(Handler handler){
		this.handler=handler;
	}
    private String login(String... values){	
    	post=new HttpPost("http://portal.example/app/app_data.php");
    	params=new ArrayList<NameValuePair>();
    	params.add(new BasicNameValuePair("username",values[0]));
    	params.add(new BasicNameValuePair("password",values[1]));
    	params.add(new BasicNameValuePair("act", "login"));
    	try {
    		post.setEntity(new UrlEncodedFormEntity(params,"UTF-8"));
    		response=new DefaultHttpClient().execute(post);
		    if(response.getStatusLine().getStatusCode()==200){
				String result=EntityUtils.toString(response.getEntity());
				System.out.println("登录"+result);
				return result;
 			}	
		 
		} catch (Exception e) {
			System.out.println(e);
			e.printStackTrace();
		}
    	
    	// Returned for a non-200 status or any exception, so in those cases the handler gets an
    	// empty String rather than null.
    	return defaultResult;
    }
	@Override
	protected final Object doInBackground(Object... values){
		
		// Fewer than two arguments, or values that are not Strings, throw here before any request
		// is built.
		return login((String)values[0],(String)values[1]);
	}
	@Override
	protected final void onPostExecute(Object result){
		// The answer goes to the handler as message 0, on the main thread.
		handler.obtainMessage(0,result).sendToTarget();
	}
}

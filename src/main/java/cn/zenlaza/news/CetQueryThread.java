/*
 * Looks up a CET score over HTTP off the UI thread. The name and ticket number are URL-encoded
 * into a GET request, and the GBK-decoded body is stored in query.result. The outcome is then
 * signalled to query.handler as code 0 or 1.
 */
package cn.zenlaza.news;

import android.net.Uri;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public final class CetQueryThread extends Thread {

	private CETQuery query;

	public CetQueryThread(CETQuery query) {
		this.query = query; 
	}

	public final void run() {
		// Uri.encode escapes both inputs, so spaces or non-ASCII names can't break the query
		// string.
		String url = "http://online.campus.example/weixin/func//sljcx_api.php?name="+Uri.encode(query.nameEdit.getText().toString())+"&id="+Uri.encode(query.ticketNumberEdit.getText().toString());
		HttpGet httpRequest = new HttpGet(url);
		try {
			HttpResponse httpResponse = new DefaultHttpClient()
					.execute(httpRequest);
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				// 获取返回的数据
				query.result = EntityUtils
						.toString(httpResponse.getEntity(), "gbk");
				// A one-character body is the service's "no match" answer; any longer body counts
				// as a hit.
				if(query.result.length() == 1){
					//无查询结果
					query.handler.sendEmptyMessage(1);
				}else{
					// query.result is assigned before this message is sent, so the handler sees
					// the new text when it reads the field.
					query.handler.sendEmptyMessage(0);
				}
				System.out.println(url+query.result);
			} else {
				query.handler.sendEmptyMessage(1);
			}
		} catch (Exception e) {
			// Any network or decode exception is reported the same as no match, as is a non-200 answer.
			query.handler.sendEmptyMessage(1);
			e.printStackTrace();
		}
	}

}

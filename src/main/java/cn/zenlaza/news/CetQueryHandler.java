/*
 * Handles CetQueryThread's outcome on the handler's looper and always closes the progress dialog
 * first. Code 0 fills the result views from query.result. Code 1 shows a hint to re-enter the name
 * and ticket number.
 */
package cn.zenlaza.news;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

public final class CetQueryHandler extends Handler {

	private CETQuery query ;
	
	public CetQueryHandler(CETQuery query){
		this.query = query ;
	}
	
	@Override
	public final void handleMessage(Message message) {
		//处理查询结果
		query.progressDialog.dismiss();
		switch(message.what){
			case 0:
				// The reply must hold at least five comma-separated fields: name, score, ticket
				// number, school and result, in that order.
				String[] searchResult = query.result.split(",");
				query.nameView.setText(searchResult[0]);
				query.scoreView.setText(searchResult[1]);
				query.ticketNumberView.setText(searchResult[2]);
				query.schoolView.setText(searchResult[3]);
				query.resultView.setText(searchResult[4]);
				// The result area stays hidden until the first successful lookup makes it visible.
				query.resultLayout.setVisibility(View.VISIBLE);
				break;
			case 1:
				Toast.makeText(query, "请输入正确的姓名和准考证号", Toast.LENGTH_SHORT).show();
				break;
		}
	}
}

package cn.zenlaza.news;

import android.os.Handler;
import android.os.Message;

/**
 * Handler on the creating thread's looper; the activity passed in is not stored.
 */
public final class RegisterHandler extends Handler {
	public RegisterHandler(RegisterActivity registerActivity)
	{}
	public final void handleMessage(Message msg)
	{
		switch(msg.what)
		{
		case 1:
			
			break ;
		case 2:
							
			break ;				
		}
	}
}

/*
 * Runnable that keeps the message text and Context passed to AppUtils.startBackgroundTask, for use
 * on the thread that method starts.
 */
package cn.zenlaza.tools;

import android.content.Context;

final class ContextTask implements Runnable
  
{  
  private final String text;  
  private final Context context;  
  ContextTask(String text,Context context)  
  {  
    this.text = text;  
    this.context = context;    
  }  
  
  @Override
  public final void run()  
  {  
  	String str = text;

    Context ctx = context;
    
  }  
}

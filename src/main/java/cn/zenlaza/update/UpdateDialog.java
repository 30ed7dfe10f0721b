/*
 * Holds the shared state for one update: the prompt, progress dialog, download thread and handler
 * all read and write its fields. showUpdateInfo shows the changelog with a choice to update now or
 * later. The download thread writes the progress, save path and cancel flag, and the handler reads
 * them.
 */
package cn.zenlaza.update;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.zenlaza.model.UpdateInfo;
import cn.zenlaza.news.R;

public final class UpdateDialog {
	
    boolean cancelled = false;
    ProgressBar progressBar;
    UpdateInfo updateInfo;  
    Dialog progressDialog;
    String savePath;
    private TextView messageView = null;
    int progress;
    Handler handler;    
    Context context;
    
    {
    	// Bound to the main looper, so messages sent by DownloadThread are handled on the UI
    	// thread, where the progress bar and install activity can be used.
    	handler = new UpdateHandler(this, Looper.getMainLooper());
    }
    
    public UpdateDialog(Context c, UpdateInfo info) {
    	this.context = c;
    	this.updateInfo = info;
    }
    
    
    public void showUpdateInfo() {
    	AlertDialog.Builder builder = new AlertDialog.Builder(context);
    	builder.setTitle(R.string.update_title);
    	builder.setMessage(R.string.update_message);
    	View layout = LayoutInflater.from(context).inflate(R.layout.uplayout, null);
    	
    	messageView = (TextView) layout.findViewById(R.id.uptext);
    	// Shows the update content from UpdateInfo as the prompt body.
    	messageView.setText(updateInfo.getContent());
    	builder.setView(layout);
    	builder.setPositiveButton(R.string.update_upnow, new ShowProgressListener(this));
    	builder.setNegativeButton(R.string.update_upbye, new DismissListener(this));
    	builder.create().show();
    }
}

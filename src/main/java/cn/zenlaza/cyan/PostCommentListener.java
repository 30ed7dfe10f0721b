/*
 * Receives the result of the submitComment call made by PostSubmitClickListener.
 */
package cn.zenlaza.cyan;

import android.widget.Toast;

import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;

/**
 * Handles the posting result: a toast, and the posting screen closes on success.
 */
final class PostCommentListener implements CyanRequestListener {
	private PostCommentActivity activity;
	PostCommentListener(PostCommentActivity activity){
		this.activity=activity;
	}

	@Override
	public void onRequestFailed(CyanException e) {
		Toast.makeText(activity, e.h, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onRequestSucceeded(Object obj) {
		Toast.makeText(activity, "发表成功", Toast.LENGTH_SHORT).show();
		// The screen finishes only on success, so after a failure the typed text stays for another
		// try.
		activity.finish();
	}
}

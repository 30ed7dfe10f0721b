/*
 * Shares a link to Weibo or QQ using the intent extras "imgUrl", "title", "url" and "platform",
 * then closes itself when the platform answers. On the Weibo path, onCreate builds a multi-message
 * from the SDK's share-topic bitmap and sends it. The reply then comes back through onNewIntent,
 * which hands it to onResponse. On the QQ path, shareToQQ is called with a parameter bundle. Its
 * results come through onActivityResult, which forwards them to the Tencent instance so that
 * QqShareListener is called. Both paths end the activity with finish() once their result arrives.
 */
package com.sohu.cyan.android.sdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import com.sina.weibo.sdk.WeiboSDK;
import com.sina.weibo.sdk.api.BaseResponse;
import com.sina.weibo.sdk.api.IWeiboAPI;
import com.sina.weibo.sdk.api.IWeiboHandler;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sohu.cyan.android.sdk.api.CyanSdk;
import com.sohu.cyan.android.sdk.api.CyanSdk.SharePlatform;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;

public class ShareActivity extends Activity implements IWeiboHandler.Response {
	private IWeiboAPI weiboApi;
	private Tencent tencent;
	/**
	 * Receives the QQ SDK's share callbacks. Each callback closes the activity, and success and
	 * error also show a toast.
	 */
	private class QqShareListener implements IUiListener {

		@Override
		public void onCancel() {
			finish();
		}

		@Override
		public void onComplete(Object response) {

			showToast("发布成功");
			finish();
		}

		@Override
		public void onError(UiError e) {
			showToast(e.errorMessage + ":失败！！");
			finish();
		}

	}

	private void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The Tencent instance is only created on the QQ path, so for other platforms the forward
		// is skipped but the activity still finishes.
		if (tencent != null)
			tencent.onActivityResult(requestCode, resultCode, data);
		finish();
	}

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Intent intent = getIntent();
		String imgUrl = intent.getStringExtra("imgUrl");
		String title = intent.getStringExtra("title");
		String url = intent.getStringExtra("url");
		// A missing "platform" extra is read as 0.
		SharePlatform shareToPlatform = SharePlatform.getPlatformByVal(intent
				.getIntExtra("platform", 0));
		if (shareToPlatform == null) {
			finish();
		}
		if(SharePlatform.SINA_WEIBO.equals(shareToPlatform)) {
			// Kept in a field because onNewIntent needs the same API object to route the Weibo
			// reply to onResponse.
			weiboApi = WeiboSDK.createWeiboAPI(this, null);
			
			// 将应用注册到微博
			weiboApi.registerApp();
			Bitmap bitmap = CyanSdk.getInstance(this).getShareTopicImg();
			WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
			// The initial buffer capacity is the raw pixel size, rowBytes × height, e.g. a 100×100
			// ARGB_8888 bitmap gives 400 × 100 = 40000 bytes.
			ByteArrayOutputStream thumb = new ByteArrayOutputStream(
					bitmap.getRowBytes() * bitmap.getHeight());
			// The same bitmap is compressed twice: as a quality-30 JPEG for the webpage thumbnail
			// here, and as a full-quality PNG for the image object below.
			bitmap.compress(CompressFormat.JPEG, 30, thumb);
			WebpageObject webpage = new WebpageObject();
			webpage.actionUrl = url;
			webpage.thumbData = thumb
					.toByteArray();
			webpage.title = title;
			webpage.identify = url;
			webpage.description = url;
			webpage.defaultText = title;
			ImageObject imgObj = new ImageObject();
			ByteArrayOutputStream image = new ByteArrayOutputStream();
			bitmap.compress(CompressFormat.PNG, 100, image);
			imgObj.imageData = image.toByteArray();

			// 用 weiboMessage 对象和 imageObject 对象创建一个 WeiboMultiMessage
			weiboMessage.mediaObject = webpage;
			weiboMessage.imageObject = imgObj;

			SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
			// The current time in milliseconds, as text, tags this request so the reply can be
			// matched to it.
			request.transaction = String
					.valueOf(System.currentTimeMillis());
			request.multiMessage = weiboMessage;
			weiboApi.sendRequest(this, request);
		}
		if (SharePlatform.QQ.equals(shareToPlatform)) {
			tencent = Tencent.createInstance(null, getApplicationContext());
			Bundle params = new Bundle();
			params.putString("targetUrl", url);
			params.putString("url", url);
			params.putString("title", title);
			params.putString("imageUrl",imgUrl);
			params.putString("site", "cyan" + null);
			tencent.shareToQQ(this, params, new QqShareListener());
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		// Passes the reply intent from the Weibo client to the SDK, which calls onResponse on this
		// activity.
		weiboApi.responseListener(intent, this);
	}

	@Override
	public void onResponse(BaseResponse baseResp) {
		// 0 means success, 1 cancelled and 2 failed; each of these three closes the activity.
		switch (baseResp.errCode) {
		case 0: // success
			Toast.makeText(ShareActivity.this, "发送成功！！",
					Toast.LENGTH_SHORT).show();
			finish();
			break;
		case 1: // cancelled
			finish();
			break;
		case 2: // failed
			Toast.makeText(ShareActivity.this, baseResp.errMsg + ":失败！！",
					Toast.LENGTH_SHORT).show();
			finish();
			break;
		}
	}

}

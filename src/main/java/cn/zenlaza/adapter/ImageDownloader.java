/*
 * Static helpers used across the app: a cancelable progress dialog that the caller shows, a bitmap
 * fetch through AppUtils, starting DetailActivity with a news item's fields as extras,
 * null-or-empty checks and dip-to-pixel conversion. The instance fields hold a contact row's
 * buttons and text views, and the package-private constructor ignores its adapter argument.
 */
package cn.zenlaza.adapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Button;
import android.widget.TextView;

import cn.zenlaza.model.NewsItem;
import cn.zenlaza.news.DetailActivity;
import cn.zenlaza.tools.AppUtils;

import java.util.List;

/**
 * 图片下载、加载对话框和打开新闻详情的工具方法；实例用作黄页列表行的视图缓存。
 */
public final class ImageDownloader {
	Button copyButton;
	Button callButton;
	TextView titleView;
	TextView phoneView;
	TextView nameView;

	ImageDownloader(ContactAdapter adapter) {
	}

	/** 创建（不显示）加载对话框 */
	public static Dialog createLoadingDialog(Context context, String msg) {
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setMessage(msg);
		dialog.setCancelable(true);
		return dialog;
	}

	/**
	 * Both this name and showProgressDialog return the same dialog unshown, so callers such as
	 * ScoreDetail call show themselves.
	 */
	public static Dialog createProgressDialog(Context context, String msg) {
		return createLoadingDialog(context, msg);
	}

	public static Dialog showProgressDialog(Context context, String msg) {
		return createLoadingDialog(context, msg);
	}

	/**
	 * Delegates to AppUtils.fetchBitmap; choosing a thread is up to the caller.
	 */
	public static Bitmap load(String url) {
		return AppUtils.fetchBitmap(url);
	}

	/** 打开新闻详情页 */
	public static void openNewsDetail(Context context, NewsItem item) {
		// DetailActivity reads these keys; the author value goes out under both author and witer.
		Intent intent = new Intent(context, DetailActivity.class);
		intent.putExtra("id", item.getId());
		intent.putExtra("title", item.getTitle());
		intent.putExtra("time", item.getTime());
		intent.putExtra("click", item.getClick());
		intent.putExtra("column", item.getColumn());
		intent.putExtra("image", item.getImage());
		intent.putExtra("author", item.getAuthor());
		intent.putExtra("witer", item.getAuthor());
		intent.putExtra("body", item.getBody());
		context.startActivity(intent);
	}

	public static void openNewsItem(Context context, NewsItem item) {
		openNewsDetail(context, item);
	}

	public static boolean isEmpty(String s) {
		// Null and the zero-length string count alike; a string of spaces is not empty.
		return s == null || s.length() == 0;
	}

	public static boolean isEmptyList(List<?> list) {
		return list == null || list.isEmpty();
	}

	public static int dipToPx(Context context, float dip) {
		// Adding 0.5 before the int cast rounds to nearest: 3 dip at density 1.5 is 4.5, plus 0.5
		// is 5.0, cast to 5 rather than 4.
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}

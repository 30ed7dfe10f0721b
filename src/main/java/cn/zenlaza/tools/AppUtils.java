/*
 * Static helpers used across the app: integer parsing with a default, fixed-size bitmap scaling,
 * fetching a bitmap from a URL, reading the app version, URL encoding, short toasts, starting a
 * task on a new thread, draining a stream to bytes, saving a bitmap as JPEG on external storage
 * and adding a home-screen shortcut. Several helpers catch their own exceptions and return a
 * fallback such as an empty string or a status word, while readAllBytes lets IOException reach the
 * caller. Instances built with the five-argument constructor carry one news item's label, link,
 * time, source and summary, read back through the getters.
 */
package cn.zenlaza.tools;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;
import android.os.Parcelable;
import android.widget.Toast;

import cn.zenlaza.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

/*============================================================*
 * 类名： AppUtils
 * 
 * 功能：提供一些常用功能
 *============================================================*/
public class AppUtils {

	private String label;//标题
	private String link;//连接
	private String time;//时间
	private String source;//来源
	private String summary;//摘要预览
	
	/**
	 * Leaves every field null, so each getter then returns null.
	 */
	public AppUtils(){
	}

	public AppUtils(String label, String link, String time, String source,
			String summary) {
		this.label = label;
		this.link = link;
		this.time = time;
		this.source = source;
		this.summary = summary;
	}

	/**
	 * 将String转换成int，如果报错则返回defValue
	 *@param str
	 *@param defValue
	 *@return int
	 */
	public static int parseIntOrDefault(String str, int defValue) {

		// If parsing fails for any reason, including null or non-numeric text, the result stays defValue.
		int number = defValue;
		try {
			number = Integer.parseInt(str);
		} catch (Exception e) {
		}
		return number;
	}

	/**
	 * 对图片进行缩放
	 * 
	 *@param m
	 *@return Bitmap
	 */
	public static Bitmap scaleBitmap(Bitmap m) {
		// A null bitmap is returned unchanged as null.
		if (m != null) {
			final float bw = (float) m.getWidth();    
			final float bh = (float) m.getHeight();    
			// Output is always 180 by 120 pixels, with each axis scaled on its own, so the aspect
			// ratio is not kept: a 360x360 bitmap gets factors 0.5 and 0.333 and comes out
			// 180x120.
			final int w = 180;   
			final int h = 120;
			final Matrix matrix = new Matrix();    // 缩放图片动作
			final float scaleWidth = (float) w / bw;    
			final float scaleHeight = (float) h / bh;    
			matrix.postScale(scaleWidth, scaleHeight);      
			m = Bitmap.createBitmap(m, 0, 0, (int) bw, (int) bh, matrix, true);     
		}
		return m;
	}
	

	/**
	 * 访问url链接地址
	 * @param url
     *url地址
	 *@return Bitmap
	 */
	public static Bitmap fetchBitmap(String url) {
		// URL and connection errors are logged rather than thrown.
		InputStream in = null;
		try {
			URL aURL = new URL(url);
			in = (InputStream) aURL.getContent();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		Bitmap bitmap = BitmapFactory.decodeStream(in);
		try {
			if (in != null) {
				// The stream is closed after decoding whenever one was opened.
				in.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * 获取版本名字
	 * @param context
	 * @return String
	 */
	public static String getVersionName(Context context) {
		// Stays empty if the package lookup throws.
		String verName = "";
		try {
			verName = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return verName;
	}

	/**
	 * 字符串url编码
	 * @param str
	 * @param enc
	 * @return String
	 */
	public static String urlEncode(String str, String enc) {
		// Stays empty when enc names a charset the platform does not support.
		String result = "";
		try {
			result = URLEncoder.encode(str, enc);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 显示气泡
	 * @param context
	 * @param text
	 */
	public static void showToastResource(Context context, int text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT)
				.show();
	}

	/**
	 * 显示消息
	 *@param context
	 *@param message
	 */
	public static void showToastMessage(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 在后台线程中运行任务
	 * @param cookie
	 *@param ct
     *上下文
	 */
	public static void startBackgroundTask(String message, Context ct) {
		// Each call starts a new thread and keeps no handle to it, so the task can't be joined or
		// cancelled from here.
		ContextTask task = new ContextTask(message, ct);
		new Thread(task).start();
	}

	/**
	 * 读取输入流的全部字节
	 * @param in
     *InputStream
	 *@return byte[]
     *byte数组
	 *@throws IOException
	 */
	public static byte[] readAllBytes(InputStream in) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// Copies in 4096-byte chunks until read returns -1 at end of stream; for example, 10000
		// bytes need at least three reads before the -1.
		byte buffer[] = new byte[4096];
		while (true) {
			int read = in.read(buffer);
			if (read == -1) {
				break;
			}
			bos.write(buffer, 0, read);
		}
		// Closes the caller's stream, so the caller must not use it after this returns.
		in.close();
		if (bos.toByteArray() != null) {
			System.out.println(bos.toByteArray());
		}
		return bos.toByteArray();
	}

	/**
	 * 将图片保存到sd卡
	 * @param bitmap
	 * @return String
	 */
	public static String saveBitmapToSdcard(Bitmap bitmap) {
		// Returns the full file path on success, "error" if any step throws, or "notfound" when
		// external storage is not mounted.
		String result = "";
		// The name is the current time in milliseconds, so two saves in the same millisecond share
		// a name and the later write replaces the earlier file.
		String filename = String.valueOf(System.currentTimeMillis()) + ".jpg";
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			String path = Environment.getExternalStorageDirectory()
					+ "/yuinfo/image/";
			File dir = new File(path);
			try {
				if (!dir.exists()) {
					dir.mkdirs();
				}
				File file = new File(path + filename);
				if (!file.exists()) {
					file.createNewFile();
				}
				FileOutputStream fos = new FileOutputStream(file);
				// Written as JPEG at quality 100.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				fos.close();
				result = path + filename;
			} catch (Exception e) {
				e.printStackTrace();
				result = "error";
			}
		} else {
			result = "notfound";
		}
		return result;
	}

	/**
	 * 创建快捷方式
	 * 
	 * @param context
	 * @param shortcutName
	 */
	public static void createShortcut(Context context, String shortcutName) {

		try {
			Intent shortcut = new Intent(
					"com.android.launcher.action.INSTALL_SHORTCUT");
			shortcut.putExtra("android.intent.extra.shortcut.NAME", shortcutName);
			// Asks the launcher not to add a second shortcut with the same name.
			shortcut.putExtra("duplicate", false);

			Intent shortcutIntent = new Intent(Intent.ACTION_MAIN);
			// The shortcut opens the runtime class of the given context, so the Activity that
			// should open must be passed.
			shortcutIntent.setClassName(context, context.getClass().getName());

			shortcut.putExtra("android.intent.extra.shortcut.INTENT", shortcutIntent);

			Parcelable ico = Intent.ShortcutIconResource.fromContext(context,
					R.drawable.ic_launcher);
			shortcut.putExtra("android.intent.extra.shortcut.ICON_RESOURCE", ico);

			context.sendBroadcast(shortcut);

			Toast.makeText(context, "已创建快捷方式", Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(context, "很抱歉，创建失败！", Toast.LENGTH_SHORT).show();
		}
	}

	public String getLabel() {
		return label;
	}

	public String getLink() {
		return link;
	}

	public String getTime() {
		return time;
	}

	public String getSource() {
		return source;
	}

	public String getSummary() {
		return summary;
	}
}

/*
 * Application subclass whose public static fields hold process-wide state shared by the app's
 * screens: login attempts, network type, image mode, update status, text zoom, auth token, current
 * activity, subscribed columns, refresh count, offline database and screen height. These fields
 * live as long as the process.
 */
package cn.zenlaza.tools;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;

import com.baidu.frontia.FrontiaApplication;

import java.util.Map;

/*============================================================*
 * 功能：项目全局变量，作用时间与项目相同， 不利于释放，慎用！！！！ 
 *============================================================*/
public class MyApplication extends FrontiaApplication {
	public static int retryCount              = 0;                //尝试登录次数
	public static int networkType             = 0;                //网络状态：0无网络，1移动网络，2 WiFi
	public static Boolean showImages          = false;            //是否有图模式
	public static Boolean isLatestVersion     = true;             //已是最新版本
	public static int requestCode;                                //子窗口返回值
	public static int textZoom                = 120;              //正文字号（百分比）
	public static String authToken = "";                          //用来模拟登录认证
	public static Activity currentActivity;                       //保存当前Activity
	public static Map<String, Integer>columnTypes;               //订阅栏目：位置对应栏目typeId
	public static int refreshCount;                               //刷新标签计数
	public static SQLiteDatabase database = null;                 //离线模式使用SQLite数据库
	public static int screenHeight            = 0;                //屏幕高度（像素）

	/**
	 * Only runs the base class setup, so every field keeps its declared default until other code
	 * assigns it.
	 */
	@Override
	public void onCreate() {
		/*
		 * 初始化
		 */
		super.onCreate();

	}
}

/*
 * Records the binding state by writing "ok" or "not" under the key bind_flag in the app's default
 * shared preferences, so the flag survives restarts.
 */
package cn.zenlaza.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/*============================================================*
 * 功能：存储绑定状态
 *============================================================*/

public final class BindFlagStore {
	public static void saveBindFlag(Context context, boolean flag) {
		String statusString;
		if (flag == true) {
			statusString = "ok";// 已绑定
		} else {
			statusString = "not";// 未绑定
		}
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(context);// 默认一个SharedPreferences
		SharedPreferences.Editor editor = sharedPreferences.edit();// 获取编辑器
		editor.putString("bind_flag", statusString);
		// commit writes synchronously, so the value is stored before the method returns.
		editor.commit();
	}
}

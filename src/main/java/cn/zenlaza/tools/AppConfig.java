/*
 * Static app constants: a table from news category id to display name, the server base address,
 * the library catalogue address, the class period time slots and the weekday labels.
 */
package cn.zenlaza.tools;

import android.util.SparseArray;

public final class AppConfig {

	/**
	 * Each call builds a new array, stores it in the static field below and returns that same
	 * instance.
	 */
	public static SparseArray<String> buildCategories() {

		categoryNames = new SparseArray<String>();

		categoryNames.put(32, "校园热点");
		categoryNames.put(33, "院系传真");
		categoryNames.put(34, "长大人物");
		categoryNames.put(35, "学者论坛");
		categoryNames.put(8, "高教视野");
		categoryNames.put(36, "校友动态");
		categoryNames.put(6, "学在长大");
		categoryNames.put(3, "综合新闻");
		categoryNames.put(2, "长大要闻");
		categoryNames.put(1, "通知通告");
		categoryNames.put(41, "长大之声");

		return categoryNames;
	}

	/**
	 * Stays null until buildCategories is first called.
	 */
	private static SparseArray<String> categoryNames;

	public static String baseUrl = "http://jwc2.yangtzeu.edu.cn:8080";

	// 图书馆书目检索和读者借阅的地址
	public static String libraryUrl = "http://10.203.1.110/cgi-bin/";

	//课程时间
	public static String[] periodTimes = {
		"08:00-09:35", 
		"10:05-11:40", 
		"14:00-15:35",
		"16:05-17:40", 
		"19:00-20:35",
		"21:05-21:40"
		};

	/**
	 * Six entries, one per weekday from the first to the sixth; there is no seventh.
	 */
	public static String[] weekdayNames = { 
		"一", 
		"二", 
		"三", 
		"四",
		"五", 
		"六" 
	};
}

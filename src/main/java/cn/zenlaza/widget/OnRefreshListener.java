/*
 * A one-method callback that takes no arguments and returns nothing.
 */
package cn.zenlaza.widget;

/**
 * 下拉刷新监听器
 */
public interface OnRefreshListener {
	void onRefresh();
}

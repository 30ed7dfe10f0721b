/*
 * Holds one side menu entry's label and icon resource for MenuAdapter to show.
 */
package cn.zenlaza.newslist;

/**
 * 菜单显示项
 *
 */
final class MenuItem {
	public String name;
	//图标资源ID
	public int iconResId;
	public MenuItem(MenuFragment menuFragment, String name, int iconResId) {
		this.name = name;
		this.iconResId = iconResId;
	}
}

/*
 * Builds the four-entry side menu list and routes taps on it: the first entry opens a web page
 * through a VIEW intent, and the other three start in-app activities. The adapter is filled in
 * onActivityCreated, once the hosting activity exists, because the adapter uses that activity as
 * its context.
 */
package cn.zenlaza.newslist;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.zenlaza.news.MobileMedia;
import cn.zenlaza.news.R;
import cn.zenlaza.news.ServerActivity;
import cn.zenlaza.news.ToolsActivity;

/**
 * 侧划菜单
 *
 */
public final class MenuFragment extends ListFragment {

	@Override
	public final View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState) {
		return inflater.inflate(R.layout.frame_sample_menu, null);
	}
	
	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The order of these add calls fixes each entry's position, which onListItemClick switches
		// on; reordering them means reordering the cases too.
		MenuAdapter adapter = new MenuAdapter(this, getActivity());
		adapter.add(new MenuItem(this, "百舸争流", R.drawable.chats));//BBS
		adapter.add(new MenuItem(this, "移动校媒", R.drawable.media_icon));//媒体
		adapter.add(new MenuItem(this, "校内工具", R.drawable.explore_groups));//工具
		adapter.add(new MenuItem(this, "本地服务", R.drawable.fb_ic_people_su));//应用
		setListAdapter(adapter);
	}
	
	@Override
	public final void onListItemClick(ListView l, View v, int position, long id) {
		//根据选择的选项分别处理
		switch(position){
		// Positions outside 0 to 3 match no case, so such a tap does nothing.
		case 0://对全校聊天栏目进行操作
			//跳转BBS首页
			Intent i0 = new Intent();
			// With no component set, the system picks an installed app that handles VIEW for this
			// web address.
			i0.setAction("android.intent.action.VIEW");
			i0.setData(Uri.parse("http://wsq.discuz.qq.com/?c=index&a=index&f=wx&fid=42&siteid=263482008"));
			startActivity(i0);
			break;
		case 1:
			Intent i1 = new Intent(getActivity(), MobileMedia.class);//启动媒体栏目
			getActivity().startActivity(i1);
			break;
		case 2:
			Intent i2 = new Intent(getActivity(), ToolsActivity.class);//启动工具栏目
			getActivity().startActivity(i2);
			break;
		case 3:
			Intent i3 = new Intent(getActivity(),ServerActivity.class);//启动应用栏目
			getActivity().startActivity(i3);
			break;
		}
	}
}

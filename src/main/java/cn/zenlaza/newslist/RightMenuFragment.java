/*
 * Right drawer of MainView. It shows the saved login name or a login prompt and wires the label,
 * the text-size seek bar and the six-cell grid to listeners that receive this fragment. It starts
 * NoOpTask on a new thread and sets the image-mode cell from MyApplication.showImages.
 * onActivityResult resets the label to the login prompt for request code 1.
 */
package cn.zenlaza.newslist;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.zenlaza.adapter.ImageLabelAdapter;
import cn.zenlaza.tools.MyApplication;

/**
 * Side menu: a grid of six icon/label entries, a text-size seek bar and a label showing the login
 * state.
 */
public final class RightMenuFragment extends Fragment {
	ImageLabelAdapter adapter=null;
	GridView gridView=null;
	/**
	 * icons and labels are parallel arrays, so index i of each describes the same grid cell. Keep
	 * both the same length and order.
	 */
	int[] icons={
			R.drawable.ic_publicfavorite,
			R.drawable.ic_publicmessage,
			R.drawable.ic_publicfeedback,
			R.drawable.ic_nopic,
			R.drawable.ic_publicexit,
			R.drawable.ic_publicdetail
	};
	String[] labels={
			"收藏",
			"消息",
			"反馈",
			"有图模式",
			"退出",
			"设置"
	};
	private View rootView=null;
	/**
	 * Package-visible and still null until late in onCreateView, after all listeners have been
	 * attached.
	 */
	SharedPreferences preferences;
	private SeekBar seekBar=null;
	private TextView loginText=null;
	
	/**
	 * Only request code 1 is handled; it puts the label back to the login prompt.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode,Intent data) {
		//退出登陆
		if(requestCode==1){
			// Neither the result code nor the data is checked.
			loginText.setText("登录");
		}
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		// Inflate the layout for this fragment
		 rootView=inflater.inflate(R.layout.fragment_menu,container,false);
		seekBar=(SeekBar) rootView.findViewById(R.id.textSize);
		gridView=(GridView) rootView.findViewById(R.id.gridView);
		loginText=(TextView) rootView.findViewById(R.id.username);
		if(MyApplication.authToken!=""){
			// Shows the login name that MainView copies from the "share" preferences.
			loginText.setText(MyApplication.authToken);
		}else{
			loginText.setText("登录");
		}
		// The login label and the seek bar are wired before the grid, but all three are set up
		// before the view is returned.
		loginText.setOnClickListener(new LoginClickListener(this));
		seekBar.setOnSeekBarChangeListener(new TextSizeListener(this));
		adapter=new ImageLabelAdapter(getActivity(), icons, labels);
		gridView.setAdapter(adapter);
		// MenuItemClickListener receives grid positions, which follow the order of icons and
		// labels.
		gridView.setOnItemClickListener(new MenuItemClickListener(this));
		// A new plain thread is started every time the view is created.
		new Thread(new NoOpTask(this)).start();
		// Private preferences file named "share".
		preferences=getActivity().getSharedPreferences("share", Context.MODE_PRIVATE);
		// Index 3 is the image-mode entry. Its label and icon are set here, after the adapter was
		// built over these same arrays.
		if(MyApplication.showImages){
			// The cell names the mode a tap would switch to: with images on, it offers the
			// no-image mode.
			labels[3]="无图模式";
			icons[3]=R.drawable.ic_nopic;
		}else{
			labels[3]="有图模式";
			icons[3]=R.drawable.ic_havepic;
		}
		return rootView;
	}

}

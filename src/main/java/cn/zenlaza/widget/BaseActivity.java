package cn.zenlaza.widget;

import android.app.Activity;

/**
 * 详情类页面的基类。
 */
public class BaseActivity extends Activity {
}

/*
 * Stand-in for the Baidu Frontia SDK's application base (not part of the app): a plain Application.
 */
package com.baidu.frontia;

import android.app.Application;

public class FrontiaApplication extends Application {
}

/* Stand-in for the Baidu platform SDK's base activity: a plain Activity. */
package com.baidu.platformsdk;

import android.app.Activity;

public class BaseActivity extends Activity {
}

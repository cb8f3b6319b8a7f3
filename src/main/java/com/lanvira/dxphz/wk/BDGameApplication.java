/*
 * Starts the game SDK once, when the application process is created.
 */
package com.lanvira.dxphz.wk;

import android.app.Application;

import com.baidu.gamesdk.BDGameSDK;

public class BDGameApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		BDGameSDK.initApplication(this);
	}

}

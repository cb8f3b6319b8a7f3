/*
 * Launch screen that reads the app ID and key from manifest metadata and initializes the game SDK
 * with them. It then either opens AppActivity on success, or shows a failure toast and closes.
 * onCreate must fill APPID and AppKey before calling initBDGameSDK, because the settings object is
 * built from those fields when that method runs.
 */
package com.lanvira.dxphz.wk;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.IResponse;
import com.baidu.platformsdk.BaseActivity;

public class WelcomeActivity extends BaseActivity {
	
	//APPID
	public int APPID;
		
	//AppKey
	public String AppKey = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Log.e("INT", "Start");		

		try {
			//到application节点获取APPID
			ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(),
					PackageManager.GET_META_DATA);
			// The ID metadata is stored as a string and parsed to an int here; if the package
			// lookup throws NameNotFoundException, both fields keep their defaults.
			APPID = Integer.parseInt(ai.metaData.getString("baidu_appid"));
			AppKey = ai.metaData.getString("baidu_appkey");
			
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		Log.e("APPID", ""+APPID);
		Log.e("AppKey", AppKey);

		initBDGameSDK();

	}

	/**
	 * 初始化百度游戏SDK
	 */
	public void initBDGameSDK() {
		// 初始化
		BDGameSDKSetting mBDGameSDKSetting = new BDGameSDKSetting();
		mBDGameSDKSetting.setAppID(APPID);
		mBDGameSDKSetting.setAppKey(AppKey);
		mBDGameSDKSetting.setDomain(BDGameSDKSetting.Domain.RELEASE);
		mBDGameSDKSetting.setOrientation(BDGameSDKSetting.Orientation.LANDSCAPE);

		BDGameSDK.init(WelcomeActivity.this, mBDGameSDKSetting,
				new IResponse<Void>() {
					@Override
					public void onResponse(int resultCode, String resultDesc,
							Void extraData) {

						// Result 0 means init succeeded and hands off to AppActivity, while -10
						// and every other code take the same failure path.
						switch (resultCode) {
						case -10: {
							// 结束应用，
							Toast.makeText(WelcomeActivity.this, "启动失败", Toast.LENGTH_LONG).show();
							WelcomeActivity.this.finish();
						}
							break;

						case 0: {

							Intent intent = new Intent(WelcomeActivity.this,
									AppActivity.class);
							// Finishing right after the start keeps the welcome screen off the
							// back stack.
							startActivity(intent);

							// finish掉
							WelcomeActivity.this.finish();

						}
							break;

						default: {
							// 结束应用，
							Toast.makeText(WelcomeActivity.this, "启动失败", Toast.LENGTH_LONG).show();
							WelcomeActivity.this.finish();
						}
							break;
						}
					}
				});

	}

}

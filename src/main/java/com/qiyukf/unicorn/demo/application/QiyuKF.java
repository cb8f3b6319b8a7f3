/*
 * Connects a host activity to the Unicorn customer-service SDK. initQiyuKf must run first: it
 * stores the ids and the activity, creates the Handler that every delayed step uses, and
 * initialises the SDK and the image loader. For an unchanged user id, startFeedback opens the
 * service screen at once. For a new id it clears the current user, then a chain of one-second
 * posts registers the new user, waits for the service and opens the screen. inSwitch blocks
 * further requests for the length of that chain.
 */
package com.qiyukf.unicorn.demo.application;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.SavePowerConfig;
import com.qiyukf.unicorn.api.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.YSFUserInfo;

public enum QiyuKF {
	INSTANCE;

	private Activity gameAct;
	private int mGroupId;
	private String mUserId;
	private String mAppName;
	private String mDeviceId;
	private String mSdkName;
	private String mSpreaderName;
	private Handler mHandler;

	private boolean inSwitch = false;
	/**
	 * The Handler gets no Looper argument, so it binds to the calling thread's Looper, and every
	 * later postDelayed runs on that thread.
	 */
	public void initQiyuKf(int gId , String sdkName , String deviceID , String spreaderName , String appName , Activity act){
		mHandler = new Handler();
		mGroupId = gId;
		mSdkName = sdkName;
		mDeviceId = deviceID;
		mSpreaderName = spreaderName;
		mAppName = appName;
		gameAct = act;
		Unicorn.init(gameAct, "YOUR_QIYU_APP_KEY", options(), new UILImageLoader());
		ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(gameAct);
		ImageLoader.getInstance().init(config);
    }
	
	private YSFOptions options() {
		YSFOptions options = new YSFOptions();
		options.statusBarNotificationConfig = new StatusBarNotificationConfig();
		options.savePowerConfig = new SavePowerConfig();
		return options;
	}

	public void startFeedback(String userName)
	{
		// Null or empty names, and calls made while a switch is pending, return with no effect.
		if( userName==null || userName.equals("") || inSwitch )
			return;
		// Example: app "A", user "bob", device "D" and SDK "S" give "A__bob__D__S".
		final String uId = mAppName + "__" + userName + "__" + mDeviceId + "__" + mSdkName ;

		// Only an unchanged id skips the switch; the first call, or one after a failed switch
		// reset mUserId to null, takes this branch.
		if ( mUserId == null || mUserId.isEmpty() || mUserId.equals("") || !mUserId.equals(uId) )
		{
			Unicorn.setUserInfo(null);
			mUserId = uId;
			inSwitch = true;
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					YSFUserInfo userInfo = new YSFUserInfo();
					userInfo.userId = uId;
					userInfo.data = userInfoData(uId , mDeviceId , "" , mAppName  , userName , mSpreaderName).toJSONString();
					Unicorn.setUserInfo(userInfo);

					if (Unicorn.isServiceAvailable()) {
						// Success is judged by this second setUserInfo call, made only once the
						// service reports itself available.
						if (Unicorn.setUserInfo(userInfo)) {
							openFeedBack(mSdkName, true);

						} else {
							// The switch failed: the next request starts it again.
							inSwitch = false;
							mUserId = null;
							Toast.makeText(gameAct, "客服功能异常", Toast.LENGTH_SHORT).show();
						}
					} else {
						// Reposts this same runnable, so it retries each second with no limit
						// while inSwitch stays true.
						mHandler.postDelayed(this, 1000);
					}
				}
			}, 1000);
		}
		else
			openFeedBack(mSdkName, false);
	}

	private void openFeedBack(String sourceTitle , boolean needDelay)
	{
		final ConsultSource source = new ConsultSource("", sourceTitle, "custom information string");
		source.groupId = mGroupId;

		// After a switch, inSwitch is cleared when the delayed open runs, or at once if setting the
		// user fails.
		if( needDelay ) {
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {

					inSwitch = false;
					Unicorn.openServiceActivity(gameAct, "客服反馈", source);
				}
			}, 1000);
		}
		else
			Unicorn.openServiceActivity(gameAct, "客服反馈", source);
	}


	/**
	 * Builds the extra user fields sent with the user record; the combined id goes in as the name
	 * and the email is empty. The first three entries carry no index, and the last three are
	 * indexed 0 to 2.
	 */
	private JSONArray userInfoData(String name , String deviceId , String email , String appName , String userName , String spreaderName) {
		JSONArray array = new JSONArray();

		//姓名
		array.add(userInfoDataItem("real_name", name, false, -1, "用户名", null));
		//手机号
		array.add(userInfoDataItem("mobile_phone", deviceId, false, -1, "设备号", null));
		//邮箱
		array.add(userInfoDataItem("email", email, false, -1, "邮箱", null));
		array.add(userInfoDataItem("real_name_auth", appName, false, 0, "应用名称", null));
		//银行卡
		array.add(userInfoDataItem("bound_bank_card", userName, false, 1, "当前账号", null));
		array.add(userInfoDataItem("spreader_name", spreaderName, false, 2, "推广员", null));



		return array;
	}

	/**
	 * Optional properties are written only when they carry something: hidden only if true, index
	 * only if non-negative, label and href only if non-empty. Example: ("email", "", false, -1,
	 * "邮箱", null) yields only key, value and label.
	 */
	private JSONObject userInfoDataItem(String key, Object value, boolean hidden, int index, String label, String href) {
		JSONObject json = new JSONObject();
		json.put("key", key);
		json.put("value", value);
		if(hidden) {
			json.put("hidden", true);
		}

		if(index >= 0) {
			json.put("index", index);
		}

		if(!TextUtils.isEmpty(label)) {
			json.put("label", label);
		}

		if(!TextUtils.isEmpty(href)) {
			json.put("href", href);
		}
		return json;
	}
}

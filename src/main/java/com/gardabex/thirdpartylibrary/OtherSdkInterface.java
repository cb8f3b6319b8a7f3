/*
 * Declares what a host calls on a third-party SDK adapter: activity lifecycle forwarding,
 * analytics events, Alipay and WeChat payment and login, sharing, a generic
 * login/pay/switch-account trio, intent handling and exit. Several members take no Activity, so an
 * implementation that needs one must keep it from an earlier call such as onCreate.
 */
package com.gardabex.thirdpartylibrary;

import android.app.Activity;
import android.content.Intent;

public interface OtherSdkInterface {
	public  void onCreate(Activity context);
	public  void onStart();
	public  void onStop();
	public  void onRestart();
	public  void onResume(Activity context);
	public  void onPause(Activity context);
	public  void onActivityResult(int requestCode, int resultCode, Intent data);
	public  void onNewIntent(Intent paramIntent);
	public  void onEvent(Activity context,String ev);
	public void aliPay(final Activity context,float money,String shopName,String order,String notifyUrl);
	public  void weiXinPay(Activity context,int money,String shopName,String outTradNo,String notifyUrl);
	public  void weiXinLogin();
	public  void setWeixinParameter(final Activity context,String api_key,String APP_ID,String APP_SECRET,String mch_id);
	public  void weiXinPayCallback(Activity context);
	public  void weXinLoginCallback(Activity context,Intent intent);
	 public void shareAppToFriend(Activity context, String appPath,String title, String content, int ToFriend);
	public boolean supportedWeiXin();
	 public void shareImageToFriend(Activity context, String imagePath, int ToFriend);
	 public void shareTextToFriend(Activity context, String content, int ToFriend);
	 public void shareUrlToFriend(Activity context, String title,String content, String url, String imagePath,int ToFriend);
	 /**
	  * These three carry no activity and no result value, so any outcome has to come back by
	  * another path.
	  */
	 public void otherSdkLogin();
	 public void otherSdkSwitchAccount();
	 /**
	  * userId is an int here, and payType selects a payment kind for implementations that use it.
	  */
	 public void otherSdkPay(int money,String shopName,String order,String notifyUrl,int userId,int payType);
	 public  void onDestroy(Activity context);
	 public  void handleIntent(Intent paramIntent);
	 public void exit();
}

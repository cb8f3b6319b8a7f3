/*
 * Connects the OtherSdkInterface calls to the Baidu game SDK for login, payment, account
 * switching, the float view and exit. It forwards lifecycle and custom events to the Umeng game
 * analytics agent. onCreate must run first, because it stores the activity that otherSdkLogin,
 * otherSdkPay and exit later use. A successful login keeps the user id, reports it through
 * Utils.callLua, shows the float view and registers the account-switch listener. Every later pay
 * order carries that saved id. SDK results arrive in IResponse callbacks that turn result codes
 * into toasts, log lines and Utils callback strings.
 */
package com.gardabex.thirdpartylibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.widget.Toast;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;
import com.baidu.gamesdk.OnGameExitListener;
import com.baidu.platformsdk.PayOrderInfo;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

public class BaiDuSdk implements OtherSdkInterface{
	protected static boolean isAccessTokenValid = true;
	protected static boolean isQTValid = true;
	  private Activity mActivity;
	  /**
	   * Holds the Baidu login uid. It is empty until a login returns result code 0, and pay sends
	   * whatever it holds at that moment as the cooperator user id.
	   */
	  String uid="";
	  protected String mAccessToken = null;
	/**
	 * Returns true only for ORIENTATION_LANDSCAPE. A null context, a portrait screen or an
	 * undefined orientation all give false.
	 */
	protected boolean getLandscape(Context context)   
	{   
	if (context == null)
		return false;
	Configuration mConfiguration = context.getResources().getConfiguration(); //获取设置的配置信息   
	int ori = mConfiguration.orientation; //获取屏幕方向   
	if (ori == Configuration.ORIENTATION_LANDSCAPE)   
	{  // 横屏   
	return true;   
	
	}   
	else 
		{   
		return false;   
		// 竖屏   
		}   
	}   
	/**
	 * The activity kept here is the one that otherSdkLogin, otherSdkPay and exit later pass to the
	 * SDK, so this must run before them. The analytics agent is initialised and set to the game
	 * scenario before announcements are requested.
	 */
	@Override
	public void onCreate(Activity context) {
		this.mActivity=context;
		 UMGameAgent.init(context);
		com.umeng.analytics.MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_GAME);
		BDGameSDK.getAnnouncementInfo(context);
	}
	@Override
	public void onResume(Activity context) {
		UMGameAgent.onResume(context);
	}
	@Override
	public void onPause(Activity context) {
		UMGameAgent.onPause(context);
	}
	@Override
	public void onEvent(Activity context, String ev) {
		MobclickAgent.onEvent(context,ev);
	}
	/**
	 * The Alipay, WeChat and sharing methods below do nothing here, and supportedWeiXin returns
	 * false.
	 */
	@Override
	public void aliPay(Activity context, float money, String shopName,
			String order, String notifyUrl) {

	}
	@Override
	public void weiXinPay(Activity context, int money, String shopName,
			String outTradNo, String notifyUrl) {

	}
	@Override
	public void weiXinLogin() {

	}
	@Override
	public void setWeixinParameter(Activity context, String api_key,
			String APP_ID, String APP_SECRET, String mch_id) {

	}
	@Override
	public boolean supportedWeiXin() {
		
		return false;
	}
	@Override
	public void shareAppToFriend(Activity context, String msg, String title,
			String content, int type) {

	}
	@Override
	public void shareImageToFriend(Activity context, String imagePath, int type) {

	}
	@Override
	public void shareTextToFriend(Activity context, String content,
			int ToFriend) {

	}
	@Override
	public void shareUrlToFriend(Activity context, String title, String content,
			String url, String imagePath, int ToFriend) {

	}
	
	
  public void login(final Activity act) {


	  // The SDK reports the outcome asynchronously through this callback as a result code.
	  BDGameSDK.login(act, new IResponse<Void>() {
		   @Override
		   public void onResponse(int resultCode, String resultDesc, Void extraData) {

			   Log.e("login", "this resultCode is " + resultCode);

			   String str = "";
			   switch (resultCode) {
			   case -20: // login canceled
			    str = "取消登录";
			    break;
			   case 0: // login succeeded
			    str = "登录成功";
			    Log.e("登录成功", "账号=" + BDGameSDK.getLoginUid());
			    // The uid is kept for later pay orders. The user string built from it carries only
			    // this uid and the value 1, with every other field empty, and the callback status
			    // is 0.
			    uid=BDGameSDK.getLoginUid();
			    //进入游戏
			    String userStr = Utils.formatUserInfo("", uid, "", 1, "", "");
			    String luaStr = Utils.formatData(Utils.OTHER_SDK_LOGIN_CALLBACK, userStr, "BaiDuSDK登录", "登录成功", "0");
			    Utils.callLua(luaStr);

			    // The float view and the account-switch listener are set up only after a
			    // successful login, so a canceled or failed login leaves neither in place.
			    showFuChuang(act);
			    setSuspendWindowChangeAccountListener(act);
			    break;
			   default:
			    str = "登录失败";
			    break;
			   }
			   // This runs for every result code, so each login attempt ends with a toast.
			   Toast.makeText(act.getApplicationContext(), str, Toast.LENGTH_LONG).show();

		   }
		  });
		 }
  /**
   * Builds the order from the caller's serial and amount, with a fixed product name and a ratio of
   * 1. The ext info appends A to userid: userId 42 from otherSdkPay becomes "42" and then "42A".
   */
  public void pay(final Activity act,String order,int moneyCount,String userid) {
	  PayOrderInfo orderInfo = new PayOrderInfo();
	  
	  orderInfo.setCooperatorOrderSerial(order);
	  orderInfo.setProductName("微壳金币充值");
	  // moneyCount is passed unchanged to setTotalPriceCent.
	  orderInfo.setTotalPriceCent(moneyCount);
	  orderInfo.setRatio(1);
	  orderInfo.setExtInfo(userid+"A");
	  orderInfo.setCpUid(uid);
	  // Only codes -31 and 0 reach Utils.callLua, with status 1 and 0 respectively. Cancel (-30)
	  // and unknown result (-32) are only logged, and any other code logs an empty string.
	  BDGameSDK.pay(act, orderInfo, null, new IResponse<PayOrderInfo>() {
		   @Override
		   public void onResponse(int resultCode, String resultDesc, PayOrderInfo extraData) {
			   String str = "";
			   switch (resultCode) {
			   case -31: // pay failed
			    str = "支付失败：" + resultDesc;
			    String failStr = Utils.formatData(Utils.OTHER_SDK_RECHARGE_CALLBACK, "支付失败", "支付失败", "支付失败","1");
			    Utils.callLua(failStr);

			    break;
			   case -30: // pay canceled
			    str = "取消支付";
			    break;
			   case 0: // pay succeeded
			    str = "支付成功";
			    String sucStr = Utils.formatData(Utils.OTHER_SDK_RECHARGE_CALLBACK, "支付成功", "支付成功", "支付成功","0");
			    Utils.callLua(sucStr);
			    break;
			  
			   case -32: // order submitted, result unknown
			    str = "订单已经提交，支付结果未知";
			    break;
			   default:
			    break;
			   }
			   Log.e("Pay resultStr", str);
		   }
		   
		  });
		 }
  /**
   * On a successful switch, Utils gets a switch-account callback with status 0 and login then runs
   * again. If that login succeeds, it shows the float view and registers this listener once more.
   * Code -21 only shows a toast.
   */
  public void setSuspendWindowChangeAccountListener(final Activity act){
	  BDGameSDK.setSuspendWindowChangeAccountListener(act,
		       new IResponse<Void>() {
		        @Override
		        public void onResponse(int resultCode, String resultDesc,
		          Void extraData) {
		         switch (resultCode) {
		         case 0: // account switch succeeded
		          Toast.makeText(act.getApplicationContext(),
		            "登录成功", Toast.LENGTH_LONG).show();
		           
			    String switchStr = Utils.formatData(Utils.OTHER_SDK_SWITCH_ACCOUNT_CALLBACK, "baidu sdk切换账号", "切换账号","" ,"0");
			    Utils.callLua(switchStr);
			    login(act);

		          break;
		         case -21: // account switch failed
		          Toast.makeText(act.getApplicationContext(),
		            "登录失败", Toast.LENGTH_LONG).show();
		          break;
		         default:
		          break;
		         }
		        }
		       });
	  
  }
  public void showFuChuang(final Activity act){
	  BDGameSDK.showFloatView(act);
  }
  public void closeFuChuang(final Activity act){
	  BDGameSDK.closeFloatView(act);
  }
  /**
   * Hands exit to the SDK. The activity is finished and the float view closed only when the SDK
   * calls onGameExit.
   */
  public void gameExit(final Activity act){
	  BDGameSDK.gameExit(act, new OnGameExitListener() {
		  @Override
		  public void onGameExit() {
			  act.finish();
			  closeFuChuang(act);
		  }
	  });
  }
	/**
	 * These lifecycle and intent callbacks do nothing. Only onCreate, onResume and onPause reach
	 * the analytics agent.
	 */
	@Override
	public void onStart() {
		
	}
	@Override
	public void onStop() {
		
	}
	@Override
	public void onRestart() {
		
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
	}
	@Override
	public void onNewIntent(Intent data) {
		
	}
	/**
	 * Uses the activity stored by onCreate.
	 */
	@Override
	public void otherSdkLogin() {
		this.login(mActivity);
	}
	/**
	 * shopName, notifyUrl and payType are not used, and userId is turned into a string before pay
	 * appends A to it.
	 */
	@Override
	public void otherSdkPay(int money, String shopName, String order,
			String notifyUrl, int userId,int payType) {
		this.pay(mActivity, order, money, String.valueOf(userId));
	}
	@Override
	public void otherSdkSwitchAccount() {
		
	}
	@Override
	public void onDestroy(Activity context) {
		
	}
	@Override
	public void handleIntent(Intent paramIntent) {
		
	}
	@Override
	public void weiXinPayCallback(Activity context) {
		
	}
	@Override
	public void weXinLoginCallback(Activity context, Intent intent) {
		
	}

	/**
	 * Follows the same flow as gameExit, but on the activity stored by onCreate.
	 */
	@Override
	public void exit() {
		BDGameSDK.gameExit(mActivity, new OnGameExitListener() {  
			
			 @Override  
			 public void onGameExit() {  
			mActivity.finish();    
			closeFuChuang(mActivity);   } 
			});       
			 }
}

/*
 * Implements OtherSdkInterface with every method left empty, and supportedWeiXin always returns
 * false. Lifecycle calls, logins, payments, shares and exit therefore have no effect and produce
 * no callbacks, toasts or log output. It keeps no state and uses none of its arguments, so any
 * values, including null, can be passed.
 */
package com.gardabex.thirdpartylibrary;

import android.app.Activity;
import android.content.Intent;

public class TestInterface implements OtherSdkInterface{

	@Override
	public void onCreate(Activity context) {
		
	}

	@Override
	public void onResume(Activity context) {
		
	}

	@Override
	public void onPause(Activity context) {
		
	}

	@Override
	public void onEvent(Activity context,String ev) {
		
	}

	@Override
	public void aliPay(final Activity context, float money,
			String shopName, String order, String notifyUrl) {
		
	}

	@Override
	public void weiXinPay(final Activity context,int money, String shopName,
			String outTradNo, String notifyUrl) {
		
	}

	@Override
	public void weiXinLogin() {
		
	}

	@Override
	public void setWeixinParameter(Activity context,String api_key,
			String APP_ID, String APP_SECRET, String mch_id) {
		
	}

	@Override
	public void weiXinPayCallback(Activity context) {
		
	}

	@Override
	public void weXinLoginCallback(Activity context,Intent intent) {
		
	}

	@Override
	public void shareAppToFriend(Activity context, String path, String title,
			String content, int ToFriend) {
		
	}

	/**
	 * This is the only member that returns a value, and it reports that WeChat is not available.
	 */
	@Override
	public boolean supportedWeiXin() {
		return false;
	}

	@Override
	public void shareImageToFriend(Activity context, String imagePath,
			int ToFriend) {
		
	}

	@Override
	public void shareTextToFriend(Activity context, String content,
			int ToFriend) {
		
	}

	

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
	public void onNewIntent(Intent paramIntent) {
		
	}

	@Override
	public void otherSdkLogin() {
		
	}

	/**
	 * No order is placed and nothing reports a result, so a caller waiting for a recharge callback
	 * never receives one.
	 */
	@Override
	public void otherSdkPay(int money, String shopName, String order,
			String notifyUrl, int userId,int payType) {
		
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
	public void shareUrlToFriend(Activity context, String title, String content,
			String url, String imagePath, int ToFriend) {
		
	}

	/**
	 * Does not finish the activity, so closing the screen is left to the caller.
	 */
	@Override
	public void exit() {
		
	}

}

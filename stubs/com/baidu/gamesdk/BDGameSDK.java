/*
 * Stand-in for the Baidu game SDK, a sign-in and billing service that is not rebuilt here: no
 * account or payment server is reached. Init and login succeed, pay answers unpaid, and only a
 * test's own call may set another answer.
 */
package com.baidu.gamesdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.baidu.platformsdk.PayOrderInfo;

public final class BDGameSDK {
	/** The stand-in account that a successful login gives. */
	public static final String STAND_IN_UID = "stand-in-account";

	private static int initAnswer = 0;
	private static int loginAnswer = 0;
	private static int payAnswer = -31;
	private static String loginUid;
	private static PayOrderInfo lastOrder;
	private static IResponse<Void> changeAccountListener;
	private static boolean floatViewShown;

	private BDGameSDK() {
	}

	public static void initApplication(Application application) {
	}

	public static void init(Activity activity, BDGameSDKSetting setting, IResponse<Void> callback) {
		callback.onResponse(initAnswer, initAnswer == 0 ? "init success" : "init failed", null);
	}

	public static void getAnnouncementInfo(Context context) {
	}

	public static void login(Activity activity, IResponse<Void> callback) {
		if (loginAnswer == 0) {
			loginUid = STAND_IN_UID;
		}
		callback.onResponse(loginAnswer, loginAnswer == 0 ? "login success" : "login failed", null);
	}

	public static String getLoginUid() {
		return loginUid;
	}

	public static void pay(Activity activity, PayOrderInfo order, String notifyUrl, IResponse<PayOrderInfo> callback) {
		lastOrder = order;
		callback.onResponse(payAnswer, payAnswer == 0 ? "paid" : "unpaid", order);
	}

	public static void setSuspendWindowChangeAccountListener(Activity activity, IResponse<Void> listener) {
		changeAccountListener = listener;
	}

	public static void showFloatView(Activity activity) {
		floatViewShown = true;
	}

	public static void closeFloatView(Activity activity) {
		floatViewShown = false;
	}

	/** The player confirms leaving the game. */
	public static void gameExit(Activity activity, OnGameExitListener listener) {
		listener.onGameExit();
	}

	// What the float window and the services would do; only tests call these.

	public static void setInitAnswer(int resultCode) {
		initAnswer = resultCode;
	}

	public static void setLoginAnswer(int resultCode) {
		loginAnswer = resultCode;
	}

	public static void setPayAnswer(int resultCode) {
		payAnswer = resultCode;
	}

	/** The player switches account in the float window; the kept listener gets the answer. */
	public static void switchAccount(int resultCode) {
		if (changeAccountListener != null) {
			changeAccountListener.onResponse(resultCode, "change account", null);
		}
	}

	public static boolean isFloatViewShown() {
		return floatViewShown;
	}

	public static PayOrderInfo getLastOrder() {
		return lastOrder;
	}
}

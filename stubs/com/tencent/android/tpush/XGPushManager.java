/*
 * Stand-in for the XG push service: no push server is reached. Registering gives the device a
 * token, made once per install and kept, and answers the callback with it.
 */
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class XGPushManager {
	public static void registerPush(Context context, XGIOperateCallback callback) {
		SharedPreferences prefs = context.getSharedPreferences("xg_push", Context.MODE_PRIVATE);
		String token = prefs.getString("token", null);
		if (token == null) {
			token = UUID.randomUUID().toString().replace("-", "");
			prefs.edit().putString("token", token).apply();
		}
		// Answers synchronously; XG answers asynchronously.
		callback.onSuccess(token, 0);
	}
}

/* Stand-in for part of the customer-service chat SDK (no chat server is reached here): what the
 * SDK keeps between runs, in SharedPreferences. */
package com.qiyukf.unicorn.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.qiyukf.unicorn.UnicornCore;
import com.qiyukf.unicorn.protocol.attach.notification.ConsultResultAttachment;

import java.util.UUID;

public final class UnicornPreferences {

    public static void saveAppKey(String appKey) {
        put("app_key", appKey);
    }

    public static String getAppKey() {
        return prefs().getString("app_key", null);
    }

    /** Made once and kept. */
    public static synchronized String getDeviceId() {
        String deviceId = prefs().getString("device_id", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
            put("device_id", deviceId);
        }
        return deviceId;
    }

    public static void saveStaffAccount(String account) {
        put("staff_account", account);
    }

    public static String getLastStaffAccount() {
        return prefs().getString("staff_account", null);
    }

    public static void saveRobotSessionId(String sessionId) {
        put("robot_session_id", sessionId);
    }

    public static void saveSessionDetail(String sessionId, ConsultResultAttachment.SessionDetail detail) {
        put("session_detail_" + sessionId, JSON.toJSONString(detail));
    }

    private static void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    private static SharedPreferences prefs() {
        return UnicornCore.getContext().getSharedPreferences("ysf_preferences", Context.MODE_PRIVATE);
    }
}

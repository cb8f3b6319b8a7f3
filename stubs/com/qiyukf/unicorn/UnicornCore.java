/* Stand-in for part of the customer-service chat SDK (no chat server is reached here): keeps the
 * context, options and visitor of the SDK, and sets up its parts. */
package com.qiyukf.unicorn;

import android.content.Context;

import com.qiyukf.nim.uikit.UIKitCore;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.qiyukf.unicorn.async.CrashHandler;
import com.qiyukf.unicorn.async.ToastUtil;
import com.qiyukf.unicorn.config.UnicornPreferences;
import com.qiyukf.unicorn.permission.PermissionUtil;
import com.qiyukf.unicorn.session.ConsultManager;

public final class UnicornCore {
    private static Context context;
    private static YSFOptions options;
    private static ConsultManager consultManager;
    private static YSFUserInfo userInfo;

    public static void init(Context context, String appKey, YSFOptions options) {
        UnicornCore.context = context.getApplicationContext();
        UnicornCore.options = options == null ? new YSFOptions() : options;
        userInfo = null;
        UnicornPreferences.saveAppKey(appKey);
        ToastUtil.init(context);
        PermissionUtil.init(context);
        CrashHandler.install(UnicornCore.context);
        NIMClient.init(UnicornCore.context);
        UIKitCore.init(UnicornCore.context, UnicornPreferences.getDeviceId());
        consultManager = new ConsultManager(UnicornCore.context);
    }

    public static Context getContext() {
        return context;
    }

    public static YSFOptions getOptions() {
        return options;
    }

    public static ConsultManager getConsultManager() {
        return consultManager;
    }

    public static YSFUserInfo getUserInfo() {
        return userInfo;
    }

    public static void setUserInfo(YSFUserInfo userInfo) {
        UnicornCore.userInfo = userInfo;
    }
}

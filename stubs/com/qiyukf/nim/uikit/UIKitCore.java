/* Stand-in for part of the customer-service chat SDK (no chat server is reached here): the UI kit's
 * context and the visitor's own account, set when the SDK is set up. */
package com.qiyukf.nim.uikit;

import android.content.Context;

public final class UIKitCore {
    private static Context context;
    private static String account;

    public static void init(Context context, String account) {
        UIKitCore.context = context;
        UIKitCore.account = account;
    }

    public static String getAccount() {
        return account;
    }

    public static Context getContext() {
        return context;
    }
}

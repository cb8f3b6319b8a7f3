/* Stand-in for part of the customer-service chat SDK (no chat server is reached here): the SDK's error log. */
package com.qiyukf.nimlib.log;

import android.util.Log;

public final class NimLog {
    public static void error(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}

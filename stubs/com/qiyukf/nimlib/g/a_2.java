/* Stand-in for part of the customer-service chat SDK (no chat server is reached here): the SDK's log. */
package com.qiyukf.nimlib.g;

import android.util.Log;

public final class a_2 {
    public static void b(String tag, String msg) {
        Log.i(tag, msg);
    }
}

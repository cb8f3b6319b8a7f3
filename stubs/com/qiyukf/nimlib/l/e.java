/* Stand-in for part of the customer-service chat SDK (no chat server is reached here): tells
 * whether the network is up. */
package com.qiyukf.nimlib.l;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class e {
    public static boolean b(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}

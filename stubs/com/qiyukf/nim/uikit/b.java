/* Stand-in for part of the customer-service chat SDK (no chat server is reached here): the UI kit's context. */
package com.qiyukf.nim.uikit;

import android.content.Context;

public final class b {
    public static Context a() {
        return UIKitCore.getContext();
    }
}

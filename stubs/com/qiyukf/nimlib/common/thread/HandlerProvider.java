/* Stand-in for part of the customer-service chat SDK (no chat server is reached here): handlers
 * for the UI thread and for new worker threads. */
package com.qiyukf.nimlib.common.thread;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

public final class HandlerProvider {
    private static final HandlerProvider INSTANCE = new HandlerProvider();

    public static Handler getUiHandler(Context context) {
        return new Handler(context.getMainLooper());
    }

    public static HandlerProvider getInstance() {
        return INSTANCE;
    }

    public Handler newHandler(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        return new Handler(thread.getLooper());
    }
}

/*
 * Shows short or long toasts from any thread by posting to the UI handler. One shared Toast is
 * reused, so a new message updates the existing toast rather than creating another. init must be
 * called first, because every show method uses the stored application context both to get the
 * handler and to build the toast.
 */
package com.qiyukf.unicorn.async;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.qiyukf.nimlib.common.thread.HandlerProvider;

public final class ToastUtil {

    /**
     * Holds the application context rather than an activity, so this static field does not keep an
     * activity alive.
     */
    private static Context appContext;
    private static Handler handler = null;
    private static Toast toast = null;

    private static Handler getHandler(Context context) {
        // The handler is created lazily on the first show and reused afterwards, so the context
        // argument matters only on that first call.
        if (handler == null) {
            handler = HandlerProvider.getUiHandler(context);
        }
        return handler;
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void showShort(final int resId) {
        getHandler(appContext).post(new Runnable() {
            @Override
            public final void run() {
                // Creation and reuse both run on the handler's thread, so the shared toast is only
                // touched there.
                if (toast != null) {
                    toast.setText(resId);
                    toast.setDuration(Toast.LENGTH_SHORT);
                } else {
                    toast = Toast.makeText(appContext, resId, Toast.LENGTH_SHORT);
                }
                toast.show();
            }
        });
    }

    public static void showShort(final String message) {
        getHandler(appContext).post(new Runnable() {
            @Override
            public final void run() {
                if (toast != null) {
                    toast.setText(message);
                    toast.setDuration(Toast.LENGTH_SHORT);
                } else {
                    toast = Toast.makeText(appContext, message, Toast.LENGTH_SHORT);
                }
                toast.show();
            }
        });
    }

    public static void showLong(final int resId) {
        getHandler(appContext).post(new Runnable() {
            @Override
            public final void run() {
                // Duration is reset on reuse because the shared toast may last have been shown
                // with the other length.
                if (toast != null) {
                    toast.setText(resId);
                    toast.setDuration(Toast.LENGTH_LONG);
                } else {
                    toast = Toast.makeText(appContext, resId, Toast.LENGTH_LONG);
                }
                toast.show();
            }
        });
    }

    public static void showLong(final String message) {
        getHandler(appContext).post(new Runnable() {
            @Override
            public final void run() {
                if (toast != null) {
                    toast.setText(message);
                    toast.setDuration(Toast.LENGTH_LONG);
                } else {
                    toast = Toast.makeText(appContext, message, Toast.LENGTH_LONG);
                }
                toast.show();
            }
        });
    }
}

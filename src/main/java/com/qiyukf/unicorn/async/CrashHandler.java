/*
 * Installs a process-wide uncaught exception handler that logs crashes whose stack trace mentions
 * com.qiyukf. It then always delegates to the handler that was installed before.
 */
package com.qiyukf.unicorn.async;

import android.content.Context;
import android.util.Log;

import com.qiyukf.nimlib.log.NimLog;

public final class CrashHandler {

    public static void install(final Context context) {
        final Thread.UncaughtExceptionHandler originHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {

            @Override
            public final void uncaughtException(Thread thread, Throwable tr) {
                // Any failure while logging is swallowed so the original handler still receives
                // the crash.
                try {
                    String strError = Log.getStackTraceString(tr);
                    String prefix = "com.qiyukf";

                    // Crashes from other code skip logging but are still passed on.
                    if (strError.contains(prefix)) {
                        NimLog.error("APP", "************* crash *************" + "\n" + "** Thread: " + context.getPackageName() + "/" + thread.getName() + " **", tr);
                    }
                } catch (Throwable ignore) {
                }

                originHandler.uncaughtException(thread, tr);
            }
        });
    }
}

/*
 * Runs a subclass's doInBackground on a named worker handler and hands its result to onPostExecute
 * on the UI handler. Both handlers are obtained in the constructor, so each instance fixes its
 * worker thread name there.
 */
package com.qiyukf.unicorn.async;

import android.content.Context;
import android.os.Handler;

import com.qiyukf.nimlib.common.thread.HandlerProvider;

public abstract class BackgroundTask<Param, Result> {

    private Handler uiHandler;
    private Handler workHandler;

    public BackgroundTask(Context context, String threadName) {
        uiHandler = HandlerProvider.getUiHandler(context);
        workHandler = HandlerProvider.getInstance().newHandler(threadName);
    }

    protected abstract Result doInBackground();

    protected void onPostExecute(Result result) {
    }

    // Runs doInBackground on the worker thread, then delivers the result on the UI thread.
    public final void execute(final Param... params) {
        workHandler.post(new Runnable() {
            @Override
            public final void run() {
                final Result result = doInBackground();
                // Posting from inside the worker runnable guarantees onPostExecute runs only after
                // doInBackground has returned.
                uiHandler.post(new Runnable() {
                    @Override
                    public final void run() {
                        BackgroundTask.this.onPostExecute(result);
                    }
                });
            }
        });
    }
}

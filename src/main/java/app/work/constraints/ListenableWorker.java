/*
 * Base for a background worker: construction rejects a null context or parameters, subclasses
 * return startWork's future, and stop records the reason before running the onStopped hook.
 */
package app.work.constraints;

import android.content.Context;

import androidx.work.WorkerParameters;

public abstract class ListenableWorker {
    public final Context appContext;
    /**
     * Stays -256 until stop is called; volatile so a reason set on one thread is seen by others.
     */
    public volatile int stopReason = -256;
    public boolean stopped;
    public final WorkerParameters workerParameters;

    public ListenableWorker(Context context, WorkerParameters params) {
        if (context == null) {
            throw new IllegalArgumentException("Application Context is null");
        }
        if (params == null) {
            throw new IllegalArgumentException("WorkerParameters is null");
        }
        this.appContext = context;
        this.workerParameters = params;
    }

    public abstract com.google.common.util.concurrent.ListenableFuture startWork();

    public final void stop(int reason) {
        this.stopReason = reason;
        onStopped();
    }

    public void onStopped() {
    }
}

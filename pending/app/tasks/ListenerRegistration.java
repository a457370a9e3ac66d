/*
 * Task callback that forwards a task to a registered listener on an executor, in one of two modes
 * set by which constructor built it. Mode 0 holds an OnCompleteListener with any Executor and
 * dispatches every task. Mode 1 holds a ResultListener with a TaskExecutor.
 */
package app.tasks;

import app.exec.TaskExecutor;
import app.jobs.SwitchRunnable;
import app.listeners.ResultListener;
import app.work.WorkRunnable;

import java.util.concurrent.Executor;

public final class ListenerRegistration implements TaskCallback {
    public final int kind;
    public final Object lock;
    public final Executor executor;
    public final Object listener;

    /**
     * Sets mode 1; requiring a TaskExecutor here is what lets dispatch cast the executor back to
     * that type.
     */
    public ListenerRegistration(TaskExecutor executor, ResultListener listener) {
        this.kind = 1;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    public ListenerRegistration(Executor executor, OnCompleteListener onCompleteListener) {
        this.kind = 0;
        this.lock = new Object();
        this.executor = executor;
        this.listener = onCompleteListener;
    }

    @Override
    public final void dispatch(Task task) {
        switch (this.kind) {
            case 0:
                synchronized (lock) {}
                executor.execute(new WorkRunnable(9, this, false, task));
                return;
            default:
                // Only completed tasks are handed to the result listener.
                if (task.isComplete()) {
                    synchronized (lock) {}
                    ((TaskExecutor) executor).execute(new SwitchRunnable(12, this, false, task));
                }
                return;
        }
    }
}

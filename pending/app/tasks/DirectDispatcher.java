/*
 * Task callback that wraps the task it is given in a SwitchRunnable and runs it on the stored
 * executor.
 */
package app.tasks;

import app.jobs.SwitchRunnable;

import java.util.concurrent.Executor;

public final class DirectDispatcher implements TaskCallback {
    public final Executor executor;
    public final Task task;

    public DirectDispatcher(Executor executor, Task task) {
        this.executor = executor;
        this.task = task;
    }

    @Override
    public final void dispatch(Task task) {
        Executor executor = this.executor;
        // The dispatch parameter goes into the runnable, not the task field.
        SwitchRunnable runnable = new SwitchRunnable(11, this, false, task);
        executor.execute(runnable);
    }
}

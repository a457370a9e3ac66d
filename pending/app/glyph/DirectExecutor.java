/*
 * Runs each task according to a fixed mode: inline on the caller's thread, dropped, or passed to
 * the app scheduler's executor.
 */
package app.glyph;

import app.tasks.AppContainer;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public final int mode;

    public DirectExecutor(int mode) {
        this.mode = mode;
    }

    private final void schedule(Runnable task) {
    }

    @Override
    public final void execute(Runnable task) {
        int i = this.mode;
        // Mode 1 matches neither branch, so its tasks never run.
        if (i == 0) {
            task.run();
        } else if (i != 1) {
            AppContainer.getInstance().scheduler.executor.execute(task);
        }
    }
}

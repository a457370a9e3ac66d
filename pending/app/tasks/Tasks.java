/*
 * Holds the shared TaskExecutor constant for the task package.
 */
package app.tasks;

import app.exec.TaskExecutor;

public abstract class Tasks {
    public static final TaskExecutor DEFAULT_EXECUTOR = new TaskExecutor(2);
}

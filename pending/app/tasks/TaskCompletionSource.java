/*
 * Producer side of a Task: owns mTask and completes it with a result or an exception.
 */
package app.tasks;

import androidx.core.util.Preconditions;

public final class TaskCompletionSource {
    public final Task mTask = new Task();

    public final void setResult(Object obj) {
        this.mTask.storeResult(obj);
    }

    public final void setException(Exception exc) {
        Task task = this.mTask;
        // A null exception throws here, before the lock is taken.
        Preconditions.checkNotNull(exc, "Exception must not be null");
        synchronized (task.mLock) {
            // Only the first completion counts; once mDone is set, later calls return without
            // notifying.
            if (task.mDone) {
                return;
            }
            task.mDone = true;
            task.mException = exc;
        }
        // Listeners are notified after the lock is released, so this method does not hold mLock
        // while they run.
        task.mListeners.notifyListeners(task);
    }

    public final void trySetResult(Object obj) {
        Task task = this.mTask;
        synchronized (task.mLock) {
            if (task.mDone) {
                return;
            }
            task.mDone = true;
            task.mResult = obj;
        }
        task.mListeners.notifyListeners(task);
    }
}

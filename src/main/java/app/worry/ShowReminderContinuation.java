/*
 * Resumable frame for WorryScheduler.showReminder, with an extra Context slot for that call. On
 * resume it keeps the delivered value, flags label and returns whatever showReminder returns,
 * suspension marker included, without boxing it.
 */
package app.worry;

import android.content.Context;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShowReminderContinuation extends ContinuationImpl {
    public Context context;
    public Object result;
    public int label;
    public final WorryScheduler repo;

    public ShowReminderContinuation(WorryScheduler worryScheduler, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repo = worryScheduler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.repo.showReminder(null, this);
    }
}

/*
 * Continuation for UiUtilsKt.loadPendingQuests. On resume it stores the result, sets the sign bit
 * of state while leaving the lower bits alone, and calls that function again with itself.
 */
package app.quest.alarm;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.math.UiUtilsKt;

public final class ReminderContinuation extends ContinuationImpl {
    public Object result;
    public int state;

    public ReminderContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return UiUtilsKt.loadPendingQuests(null, this);
    }
}

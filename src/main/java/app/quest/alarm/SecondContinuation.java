/*
 * Continuation for SystemStateApi.fetchQuests. On resume it stores the result, sets the sign bit
 * of state and calls fetchQuests again with itself.
 */
package app.quest.alarm;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SecondContinuation extends ContinuationImpl {
    public Object result;
    public int state;

    public SecondContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return SystemStateApi.fetchQuests(null, this);
    }
}

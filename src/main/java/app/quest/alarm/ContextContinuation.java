/*
 * Continuation for SystemStateApi.fetchSystemState, with a Context slot. Each resume stores the
 * result and ORs Integer.MIN_VALUE into state, so a state of 2 becomes -2147483646. It then
 * re-enters that function with itself.
 */
package app.quest.alarm;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContextContinuation extends ContinuationImpl {
    public Context context;
    public Object result;
    public int state;

    public ContextContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return SystemStateApi.fetchSystemState(null, this);
    }
}

/*
 * Holds the locals of SageController.execute across its suspension points, so a resumed call can
 * pick up the saved controller, context, values, flag and counters.
 */
package app.overlay;

import android.content.Context;

/**
 * Continuation holding the suspended state of SageController.execute.
 */
public final class RunContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SageController savedController;
    public Context savedContext;
    public long[] savedValues;
    public boolean savedFlag;
    public int savedIndex;
    public int savedCount;
    public Object result;
    public int label;
    public final SageController owner;

    public RunContinuation(SageController owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit of label is set before re-entering execute, and execute is given null and
        // false here.
        label |= 0x80000000;
        return owner.execute(null, false, this);
    }
}

/*
 * Continuation for StepCounter.updateSteps: its fields hold the suspended call's values, and on
 * resume it stores the result, sets the top bit of resultFlags and calls updateSteps again with
 * itself.
 */
package app.overlay;

import android.content.Context;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public StepCounter owner;
    public Context context;
    public boolean useFlag;
    public Object result;
    public int resultFlags;
    public final StepCounter outer;

    public SuspendContinuation(StepCounter stepCounter, ContinuationImpl completion) {
        super(completion);
        this.outer = stepCounter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.outer.updateSteps(null, false, this);
    }
}

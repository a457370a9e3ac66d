/*
 * Second resumable frame for MultiWidget.provideGlance, like LoftContinuationWithContext but
 * without a context field: each resume saves the value into result, sets the sign bit of label and
 * re-enters provideGlance.
 */
package app.widget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final MultiWidget widget;

    public SuspendContinuation2(MultiWidget multiWidget, ContinuationImpl continuation) {
        super(continuation);
        this.widget = multiWidget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Returns the value of provideGlance, which is COROUTINE_SUSPENDED when it suspends.
        return this.widget.provideGlance(null, null, this);
    }
}

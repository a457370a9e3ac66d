/*
 * Suspension frame for SageDictateOverlay.showResult. It keeps the overlay it belongs to, a
 * dictation field, the step label and the resumed value.
 */
package app.overlay;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SageStateContinuation extends ContinuationImpl {
    public SageDictateOverlay dictation;
    public int label;
    public final SageDictateOverlay outer;
    public Object result;

    public SageStateContinuation(SageDictateOverlay controller, ContinuationImpl completion) {
        super(completion);
        outer = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Saves the resumed value and sets label's sign bit before showResult is re-entered with
        // this frame.
        result = obj;
        label |= Integer.MIN_VALUE;
        return SageDictateOverlay.showResult(outer, null, this);
    }
}

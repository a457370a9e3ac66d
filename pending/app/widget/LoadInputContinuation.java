/*
 * Carries a suspended BubbleState.loadInput call between resumptions. On resume, the step's
 * outcome is stored in result, label is flagged, and loadInput is entered again with this object.
 */
package app.widget;

/// <summary>
/// Continuation for <see cref="BubbleState.loadInput"/>.
/// </summary>
public final class LoadInputContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * owner is fixed here and is what every resume passes back into loadInput. parent is not set
     * by this class.
     */
    public LoadInputContinuation(BubbleState parent, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = parent;
    }

    public final BubbleState owner;
    public BubbleState parent;
    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set; the lower bits of label are left as loadInput stored them.
        this.label |= 0x80000000;
        BubbleState.loadInput(this.owner, null, this);
        // Always reports suspension to the caller, whatever loadInput returned.
        return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}

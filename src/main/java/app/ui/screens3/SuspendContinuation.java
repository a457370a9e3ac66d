/*
 * Saved state for a suspended JsonLoader.loadData call. Resuming stores the outcome and calls
 * loadData again with this continuation, then passes on the suspension marker or boxes the
 * finished value.
 */
package app.ui.screens3;

public final class SuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final JsonLoader loader;

    public SuspendContinuation(JsonLoader jsonLoader, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.loader = jsonLoader;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Following the Kotlin coroutine convention, the sign bit marks this continuation as
        // resumed rather than new.
        this.label |= Integer.MIN_VALUE;
        Object loadData = this.loader.loadData(null, this);
        if (loadData == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return loadData;
        }
        return compat.kotlin.Result.box(loadData);
    }
}

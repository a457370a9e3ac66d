/*
 * Holds the suspended state of GlanceStateDataStores.updateState, with L$0 keeping a Function2.
 * invokeSuspend saves the resumed value, sets label's sign bit without touching its step bits, and
 * re-enters updateState with null arguments and itself.
 */
package app.diskcache;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FileCopyContinuation extends ContinuationImpl {
    public Function2 L$0;
    public Object result;
    public int label;
    public final GlanceStateDataStores this$0;

    public FileCopyContinuation(GlanceStateDataStores glanceStateDataStores, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = glanceStateDataStores;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateState(null, null, null, null, this);
    }
}

/*
 * Holds the suspended state of GlanceStateDataStores.readState. invokeSuspend saves the resumed
 * value in result, sets label's sign bit while keeping its step bits, and re-enters readState with
 * null arguments and itself.
 */
package app.diskcache;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FileDeleteContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final GlanceStateDataStores this$0;

    public FileDeleteContinuation(GlanceStateDataStores glanceStateDataStores, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = glanceStateDataStores;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.readState(null, null, null, this);
    }
}

/*
 * Holds the suspended state of GlanceStateDataStores.getDataStore in L$0 to L$3. invokeSuspend
 * saves the resumed value, sets label's sign bit while keeping its low step bits, and re-enters
 * getDataStore with null arguments and itself.
 */
package app.diskcache;

import java.io.Serializable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FileStoreContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Serializable L$2;
    public Q7.a_2 L$3;
    public Object result;
    public int label;
    public final GlanceStateDataStores this$0;

    public FileStoreContinuation(GlanceStateDataStores glanceStateDataStores, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = glanceStateDataStores;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getDataStore(null, null, null, this);
    }
}

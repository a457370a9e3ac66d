/*
 * Holds the suspended state of GlanceStateDataStores.deleteStore, keeping the context, provider,
 * string and Q7.a_2 value in L$0 to L$3 across suspensions. invokeSuspend saves the resumed value,
 * sets label's sign bit and re-enters deleteStore with nulls and itself.
 */
package app.diskcache;

import android.content.Context;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FileLoadContinuation extends ContinuationImpl {
    public Context L$0;
    public CacheFileProvider L$1;
    public String L$2;
    public Q7.a_2 L$3;
    public Object result;
    public int label;
    public final GlanceStateDataStores this$0;

    public FileLoadContinuation(GlanceStateDataStores glanceStateDataStores, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = glanceStateDataStores;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.deleteStore(null, null, null, this);
    }
}

/*
 * Resumable frame for KugiriStore.uploadSession. On resume it keeps the delivered result, flags
 * label and calls uploadSession again with itself, passing a suspension marker up and boxing any
 * other value.
 */
package app.worry;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Result;

public final class UploadSessionContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final KugiriStore store;

    public UploadSessionContinuation(KugiriStore kugiriStore, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.store = kugiriStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Only this frame carries data into the re-entered call; the other two arguments are null.
        Object value = this.store.uploadSession(null, null, this);
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return compat.kotlin.Result.box(value);
    }
}

/*
 * Resumable frame for WidgetRefresher.refresh: on resume it stores the incoming value, flags the
 * label and calls refresh again with itself as continuation.
 */
package app.widget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Result;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final WidgetRefresher refresher;

    public ResultContinuation(WidgetRefresher refresher, ContinuationImpl continuation) {
        super(continuation);
        this.refresher = refresher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object refresh = this.refresher.refresh(null, this);
        // A suspension marker is passed up unchanged; any other result is wrapped with
        // compat.kotlin.Result.box before returning.
        return refresh == CoroutineSingletons.COROUTINE_SUSPENDED ? refresh : compat.kotlin.Result.box(refresh);
    }
}

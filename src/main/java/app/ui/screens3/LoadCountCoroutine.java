/*
 * Wraps a one-shot coroutine that drains the dictation queue for a Context and returns the count
 * as an Integer. invoke builds a fresh copy through create and runs invokeSuspend at once. The
 * body has no suspension point, so the drain runs in the invoking thread before the call returns.
 */
package app.ui.screens3;

import android.content.Context;
import app.overlay.DictationQueue;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadCountCoroutine extends SuspendLambda implements Function2 {
    public final Context $context;

    public LoadCountCoroutine(Context context, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation completion) {
        // Each run gets its own instance carrying the same Context, so one lambda can be started
        // more than once.
        return new LoadCountCoroutine(this.$context, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadCountCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object $result) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure($result);
        int queueSize = DictationQueue.drainQueue(this.$context);
        return new Integer(queueSize);
    }
}

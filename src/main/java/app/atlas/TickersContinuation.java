/*
 * Continuation object used when a watchlist fetch is resumed. On resume it records the result,
 * sets the sign bit of label, and re-enters repository.fetchWatchlist with itself as the
 * continuation. It passes the suspension marker up unchanged and boxes any other outcome.
 */
package app.atlas;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TickersContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MarketRepository repository;

    public TickersContinuation(MarketRepository repository, ContinuationImpl continuationC) {
        super(continuationC);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing with Integer.MIN_VALUE sets the sign bit and keeps the lower bits of label intact.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.repository.fetchWatchlist(null, this);
        // The suspension marker is returned as is, never boxed.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return compat.kotlin.Result.box(outcome);
    }
}

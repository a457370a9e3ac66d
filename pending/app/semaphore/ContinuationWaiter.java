/*
 * Wraps a cancellable continuation so it can wait on the shared segment. Once it is resumed, it
 * records its owner on that segment through Q7.c_2.h and then wakes the coroutine. Resumption runs
 * through b, or through e when the waiter itself tries. The other methods forward straight to the
 * wrapped continuation.
 */
package app.semaphore;

import app.ui.screens3.LambdaDispatcher;
import app.ui.screens3.ActionHandler2;

import N7.t_2;

import app.reader.PaletteMapper;

public final class ContinuationWaiter implements I7.j_2, I7.H0_2 {
    public final Q7.c_2 segment;
    public final kotlinx.coroutines.CancellableContinuation continuation;
    public final Object owner;

    public ContinuationWaiter(Q7.c_2 segment, kotlinx.coroutines.CancellableContinuation continuation, Object owner) {
        this.segment = segment;
        this.continuation = continuation;
        this.owner = owner;
    }

    @Override
    public final void a(t_2 waitSegment, int index) {
        this.continuation.a(waitSegment, index);
    }

    @Override
    public final void b(Object value, kotlin.jvm.functions.Function3 onCancellation) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The owner is stored before the continuation is resumed, so it is already set by the time
        // the woken coroutine runs.
        Q7.c_2.h.set(this.segment, this.owner);
        PaletteMapper branchLambda = new PaletteMapper(4, this.segment, this);
        kotlinx.coroutines.CancellableContinuation cont = this.continuation;
        // Resumes with Unit in the continuation's S mode. The cancellation callback is a
        // PaletteMapper built over segment and this, and the onCancellation argument is not passed
        // on.
        cont.B(unit, cont.S, new LambdaDispatcher(branchLambda, 1));
    }

    @Override
    public final void n(Object obj) {
        this.continuation.n(obj);
    }

    @Override
    public final void resumeWith(Object result) {
        this.continuation.resumeWith(result);
    }

    @Override
    public final kotlin.coroutines.CoroutineContext getContext() {
        return this.continuation.U;
    }

    @Override
    public final boolean g(Throwable cause) {
        return this.continuation.g(cause);
    }

    @Override
    public final J3.c_2 e(Object value, kotlin.jvm.functions.Function3 onCancellation) {
        kotlin.Unit unit = (kotlin.Unit) value;
        ActionHandler2 cancelHandler = new ActionHandler2(4, this.segment, this);
        J3.c_2 token = this.continuation.E(unit, cancelHandler);
        // The owner is written only when E returns a non-null token; on null the segment is left
        // untouched and null is returned.
        if (token != null) {
            Q7.c_2.h.set(this.segment, this.owner);
        }
        return token;
    }
}

/*
 * Continuation that WorldRepository.fetchWorld uses to resume itself. invokeSuspend stores the
 * incoming result and sets the top bit of label, so 1 becomes 0x80000001. It then calls fetchWorld
 * again with this continuation, passes the suspension marker straight through and boxes any other
 * result.
 */
package app.ui2;

import kotlin.Result;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WorldContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final WorldRepository repository;

    public WorldContinuation(WorldRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        label |= 0x80000000;
        Object output = repository.fetchWorld(null, false, this);
        if (output == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return output;
        }
        return compat.kotlin.Result.box(output);
    }
}

/*
 * Continuation for SageApi.sendRequest: on resumption it stores the result and re-enters
 * sendRequest with itself, returning the suspension marker or the boxed outcome.
 */
package app.ui.screens3;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper extends ContinuationImpl {

    public Object result;

    public int label;

    public final SageApi api;

    public ContinuationWrapper(SageApi api, ContinuationImpl completion) {
        super(completion);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells sendRequest this is a resumption, so it continues its state machine.
        this.label |= Integer.MIN_VALUE;
        Object obj = this.api.sendRequest(null, null, this);
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return compat.kotlin.Result.box(obj);
    }
}

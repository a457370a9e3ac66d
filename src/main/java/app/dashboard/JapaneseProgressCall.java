/*
 * Coroutine body that requests "/japanese/progress" through the system view model's getJson and
 * returns the reply as given. invoke starts a fresh copy made by create, and any exception from
 * getJson reaches the caller.
 */
package app.dashboard;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class JapaneseProgressCall extends SuspendLambda implements Function2 {
    public final SystemViewModel api;

    public JapaneseProgressCall(SystemViewModel api, Continuation continuation) {
        super(2, continuation);
        this.api = api;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((JapaneseProgressCall) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new JapaneseProgressCall(api, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The path is fixed and no parameters are sent.
        return api.getJson("/japanese/progress");
    }
}

/*
 * Fetches the kaiwa scene list through SystemViewModel.getJson and returns the result as is. It
 * captures only the view model, so create builds a fresh instance from it, and invoke runs the
 * body at once with no suspension.
 */
package app.dashboard;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

public final class KaiwaScenesFetch extends SuspendLambda implements Function2 {
    public final SystemViewModel $client;

    public KaiwaScenesFetch(SystemViewModel systemViewModel, Continuation continuation) {
        super(2, continuation);
        this.$client = systemViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new KaiwaScenesFetch(this.$client, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((KaiwaScenesFetch) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed prior result is rethrown here before any request is made.
        ResultKt.throwOnFailure(result);
        return this.$client.getJson("/japanese/kaiwa/scenes");
    }
}

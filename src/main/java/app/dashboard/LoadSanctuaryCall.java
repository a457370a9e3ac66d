/*
 * A coroutine body that, when run in a CoroutineScope, returns whatever the captured
 * SystemViewModel's fetchState yields. invoke builds a fresh instance through create for each
 * launch and then calls invokeSuspend, which rethrows a failed resume result before it calls
 * fetchState.
 */
package app.dashboard;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadSanctuaryCall extends SuspendLambda implements Function2 {
    public final SystemViewModel $sanctuary;

    public LoadSanctuaryCall(SystemViewModel systemViewModel, Continuation continuation) {
        super(2, continuation);
        this.$sanctuary = systemViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new LoadSanctuaryCall(this.$sanctuary, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadSanctuaryCall) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The result of fetchState is returned as the coroutine's result unchanged, with no
        // further step.
        return this.$sanctuary.fetchState();
    }
}

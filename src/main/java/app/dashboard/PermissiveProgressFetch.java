/*
 * Coroutine body that asks the SystemViewModel for the JSON at the permissive progress path and
 * returns whatever getJson gives back.
 */
package app.dashboard;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PermissiveProgressFetch extends SuspendLambda implements Function2 {
    public final SystemViewModel client;

    public PermissiveProgressFetch(SystemViewModel systemViewModel, Continuation continuation) {
        super(2, continuation);
        this.client = systemViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PermissiveProgressFetch(this.client, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke creates a fresh instance for the scope and continuation and starts it with
        // Unit, so one instance is not reused across launches.
        return ((PermissiveProgressFetch) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return this.client.getJson("/permissive/progress");
    }
}

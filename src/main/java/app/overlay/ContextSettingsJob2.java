/*
 * Coroutine body that calls UsageLimits.refreshUsage with true for the Context captured at
 * construction.
 */
package app.overlay;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ContextSettingsJob2 extends SuspendLambda implements Function2 {
    public final Context context;

    public ContextSettingsJob2(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new ContextSettingsJob2(this.context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Creates a new instance bound to the given continuation and runs its body immediately.
        // The result is Unit, because invokeSuspend returns nothing else.
        ContextSettingsJob2 job = (ContextSettingsJob2) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resumption result is rethrown here, and the refresh does not run.
        ResultKt.throwOnFailure(obj);
        UsageLimits usageLimits = UsageLimits.INSTANCE;
        Context context = this.context;
        // Null context fails here before the usage refresh is requested.
        Intrinsics.checkNotNull(context);
        usageLimits.refreshUsage(context, true);
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that refreshes usage limits for the Context it was built with, calling
 * UsageLimits.refreshUsage with true.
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

public final class ContextSettingsJob extends SuspendLambda implements Function2 {
    public final Context context;

    public ContextSettingsJob(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new ContextSettingsJob(this.context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh job through create and runs its body directly on the calling thread. The
        // body here only returns Unit, so Unit is returned.
        ContextSettingsJob job = (ContextSettingsJob) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any refresh is attempted.
        ResultKt.throwOnFailure(obj);
        UsageLimits usageLimits = UsageLimits.INSTANCE;
        Context context = this.context;
        // A null context throws here, so refreshUsage is never reached with null.
        Intrinsics.checkNotNull(context);
        usageLimits.refreshUsage(context, true);
        return Unit.INSTANCE;
    }
}

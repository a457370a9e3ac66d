/*
 * Coroutine body that clears the service's active flag in ServiceFlags, using the service's
 * application context. create binds a fresh copy to the given completion, and invoke runs that
 * copy's body once, right away. invokeSuspend does the work without suspending.
 */
package app.overlay;

import android.content.Context;

import global.tar.greatsage.service.SageAccessibilityService;

/**
 * Coroutine body that marks the service as inactive.
 */
public final class ServiceStopTask extends compat.kotlin.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final SageAccessibilityService service;

    public ServiceStopTask(SageAccessibilityService service, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.service = service;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new ServiceStopTask(service, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ServiceStopTask task = (ServiceStopTask) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The body never suspends, so invoke returns Unit directly instead of a suspension marker.
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine was resumed with a failure, this rethrows it before any flag is
        // written.
        kotlin.ResultKt.throwOnFailure(result);
        ServiceFlags flags = ServiceFlags.INSTANCE;
        Context applicationContext = service.getApplicationContext();
        flags.setActive(applicationContext, false);
        return kotlin.Unit.INSTANCE;
    }
}

package app.overlay;

import android.content.Context;

import global.tar.greatsage.service.SageAccessibilityService;

/**
 * Coroutine body that marks the service as inactive.
 */
public final class ServiceStopTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final SageAccessibilityService service;

    public ServiceStopTask(SageAccessibilityService service, m7.c_2 completion) {
        super(2, completion);
        this.service = service;
    }

    @Override
    public final m7.c_2 create(Object value, m7.c_2 completion) {
        return new ServiceStopTask(service, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ServiceStopTask task = (ServiceStopTask) create((I7.z) scope, (m7.c_2) completion);
        i7.A_2 unit = i7.A_2.a;
        // The body does not suspend, so the result is always unit once the flag has been written.
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        i7.a_2.e(result);
        ServiceFlags flags = ServiceFlags.INSTANCE;
        // The flag is written through the application context, not through the service object.
        Context applicationContext = service.getApplicationContext();
        flags.setActive(applicationContext, false);
        return i7.A_2.a;
    }
}

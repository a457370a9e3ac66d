package app.overlay;

public final class SystemStateTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final String payload;

    public SystemStateTask(String payload, m7.c_2 continuation) {
        super(2, continuation);
        this.payload = payload;
    }

    @Override
    public final m7.c_2 create(Object value, m7.c_2 continuation) {
        return new SystemStateTask(this.payload, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SystemStateTask) create((I7.z) scope, (m7.c_2) continuation))
                .invokeSuspend(i7.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        i7.a_2.e(result);
        // The fetchJson result is returned unchanged as this task's result.
        return OverlayController.fetchJson(OverlayController.INSTANCE, "/system/state", this.payload);
    }
}

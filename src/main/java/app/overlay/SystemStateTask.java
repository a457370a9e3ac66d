/*
 * Coroutine body that, when run, calls OverlayController.fetchJson with the path "/system/state"
 * and the stored payload, and returns its result unchanged. create gives each continuation its own
 * instance carrying the same payload, and invoke builds one and runs it at once.
 */
package app.overlay;

public final class SystemStateTask extends compat.kotlin.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final String payload;

    public SystemStateTask(String payload, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.payload = payload;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new SystemStateTask(this.payload, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SystemStateTask) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation))
                .invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here before any request is made.
        kotlin.ResultKt.throwOnFailure(result);
        return OverlayController.fetchJson(OverlayController.INSTANCE, "/system/state", this.payload);
    }
}

package app.overlay;

import android.hardware.SensorManager;

/**
 * Cancellation and completion handler: kind 0 unregisters a sensor listener,
 * other kinds cancel an HTTP call; the call callbacks resume the waiting continuation.
 * The HTTP kinds and the call callbacks (a copy of OkHttp's suspending call: its Callback's
 * onResponse/onFailure and RealCall.cancel under R8 names) are in CancelHandlerLibraryKinds.java,
 * outside the build; StepCounter's one-shot reading uses kind 0.
 */
public final class CancelHandler implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object resource;
    public final Object receiver;

    public CancelHandler(int kind, Object resource, Object receiver) {
        this.kind = kind;
        this.resource = resource;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object cause) {
        switch (kind) {
            case 0:
                {
                    // Kind 0 ignores the cause and always unregisters the listener.
                    Throwable error = (Throwable) cause;
                    ((SensorManager) resource).unregisterListener((SensorReadingListener) receiver);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                // The HTTP call's cancel: CancelHandlerLibraryKinds.java.
                return kotlin.Unit.INSTANCE;
        }
    }
}

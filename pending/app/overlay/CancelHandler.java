package app.overlay;

import android.hardware.SensorManager;

import java.io.IOException;

/**
 * Cancellation and completion handler: kind 0 unregisters a sensor listener,
 * other kinds cancel an HTTP call; the call callbacks resume the waiting continuation.
 */
public final class CancelHandler implements kotlin.jvm.functions.Function1, Y7.e_2 {
    public final int kind;
    public final Object resource;
    public final Object receiver;

    public CancelHandler(int kind, Object resource, Object receiver) {
        this.kind = kind;
        this.resource = resource;
        this.receiver = receiver;
    }

    @Override
    public void d(c8.h_2 call, Y7.B_2 response) {
        ((kotlinx.coroutines.CancellableContinuation) receiver).resumeWith(response);
    }

    /**
     * Failures resume the continuation with the exception only while call.e0 is false; otherwise
     * nothing is resumed.
     */
    @Override
    public void g(c8.h_2 call, IOException e) {
        if (!call.e0) {
            ((kotlinx.coroutines.CancellableContinuation) receiver).resumeWith(i7.a_2.b(e));
        }
    }

    @Override
    public final Object invoke(Object cause) {
        switch (kind) {
            case 0:
                {
                    // Kind 0 ignores the cause and always unregisters the listener.
                    Throwable error = (Throwable) cause;
                    ((SensorManager) resource).unregisterListener((SensorReadingListener) receiver);
                    return i7.A_2.a;
                }
            default:
                {
                    Throwable error = (Throwable) cause;
                    // Anything thrown while cancelling the call is swallowed, so this handler
                    // itself never throws.
                    try {
                        ((c8.h_2) resource).e();
                    } catch (Throwable ignored) {}
                    return i7.A_2.a;
                }
        }
    }
}

/*
 * Cancellation that carries, in Q, the C0_2 timeout coroutine that raised it. Q is transient, so
 * it is not serialized.
 */
package app.core.threads;

import java.util.concurrent.CancellationException;

public final class B0_2 extends CancellationException {
    public final transient C0_2 Q;

    public B0_2(String message, C0_2 coroutine) {
        super(message);
        this.Q = coroutine;
    }
}

/*
 * N_2 handle over a ScheduledFuture. dispose calls cancel(false), so a run that has already
 * started is not interrupted.
 */
package app.core.threads;

import java.util.concurrent.ScheduledFuture;

public final class M_2 implements N_2 {
    public final ScheduledFuture Q;

    public M_2(ScheduledFuture future) {
        this.Q = future;
    }

    @Override
    public final void dispose() {
        this.Q.cancel(false);
    }

    @Override
    public final String toString() {
        // For example DisposableFutureHandle[...], with the future's own toString inside the
        // brackets.
        return "DisposableFutureHandle[" + this.Q + "]";
    }
}

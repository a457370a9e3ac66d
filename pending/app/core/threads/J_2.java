/*
 * Coroutine whose o races through the decision field. If the result arrives while decision is 0, a
 * CAS to 2 records that completion came first and o returns. If decision is already 1, the result
 * is passed through N7.b_2.j to the intercepted continuation. Any other value throws "Already
 * resumed". l just delegates to o.
 */
package app.core.threads;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class J_2 extends N7.s_2 {
    public static final AtomicIntegerFieldUpdater U = AtomicIntegerFieldUpdater.newUpdater(J_2.class, "_decision$volatile");
    // 0 undecided, 1 suspended, 2 resumed.
    private volatile int _decision$volatile;

    @Override
    public final void l(Object state) {
        o(state);
    }

    @Override
    public final void o(Object state) {
        AtomicIntegerFieldUpdater updater;
        do {
            updater = U;
            int decision = updater.get(this);
            if (decision != 0) {
                if (decision != 1) {
                    throw new IllegalStateException("Already resumed");
                }
                kotlin.coroutines.Continuation intercepted = app.chart.ArtImageKt.intercepted(this.T);
                N7.b_2.j(C_2.w(state), intercepted);
                return;
            }
        } while (!updater.compareAndSet(this, 0, 2));
    }

    public J_2(kotlin.coroutines.CoroutineContext context, kotlin.coroutines.Continuation continuation) {
        super(context, continuation);
    }
}

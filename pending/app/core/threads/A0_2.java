/*
 * Interrupt handler bound to the thread that builds it. k interrupts that thread unless l has
 * already marked it finished. l marks it finished and disposes handle V, or clears an interrupt
 * that k delivered. The single state field decides which call wins: k moves it 0→2→3, and l moves
 * it 0→1.
 */
package app.core.threads;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class A0_2 extends j0_2 {
    public static final AtomicIntegerFieldUpdater W = AtomicIntegerFieldUpdater.newUpdater(A0_2.class, "_state$volatile");

    public N_2 V;
    // 0 while waiting, 1 once finished, 2 while interrupting the thread, 3 after the interrupt.
    private volatile int _state$volatile;
    /**
     * This is captured at construction, so the object must be created on the thread that k is
     * meant to interrupt.
     */
    public final Thread U = Thread.currentThread();

    /**
     * Always throws. The throw null that callers place after it is never reached.
     */
    public static void m(int state) {
        throw new IllegalStateException(("Illegal state " + state).toString());
    }

    @Override
    public final boolean j() {
        return true;
    }

    @Override
    public final void k(Throwable cause) {
        AtomicIntegerFieldUpdater updater;
        int state;
        do {
            updater = W;
            state = updater.get(this);
            // Any known non-zero state means l or an earlier k has already acted, so k does
            // nothing. The loop repeats only when the CAS from 0 loses a race.
            if (state != 0) {
                if (state != 1 && state != 2 && state != 3) {
                    m(state);
                    throw null;
                }
                return;
            }
        } while (!updater.compareAndSet(this, state, 2));
        // State 2 is published before the interrupt is sent, so l spins instead of returning while
        // the interrupt is in flight. Setting 3 afterwards tells l there is an interrupt to clear.
        this.U.interrupt();
        updater.set(this, 3);
    }

    public final void l() {
        while (true) {
            AtomicIntegerFieldUpdater updater = W;
            int state = updater.get(this);
            if (state != 0) {
                if (state != 2) {
                    if (state != 3) {
                        m(state);
                        throw null;
                    }
                    // Consumes the interrupt that k delivered, so it does not reach later work on
                    // this thread.
                    Thread.interrupted();
                    return;
                }
                // An interrupt is in progress; wait until it completes.
                continue;
            }
            // Winning 0→1 shuts k out for good. V is disposed only on this path, and it may be
            // null.
            if (updater.compareAndSet(this, state, 1)) {
                N_2 handle = this.V;
                if (handle != null) {
                    handle.dispose();
                }
                return;
            }
        }
    }
}

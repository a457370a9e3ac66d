/*
 * Timeout coroutine whose run is the timer callback. It builds a timed-out message from U and
 * hands t a B0_2 that points back to this coroutine. P adds timeMillis to the debug string.
 */
package app.core.threads;

import app.text2.Strings;

public final class C0_2 extends N7.s_2 implements Runnable {
    public final long U;

    public C0_2(long timeMillis, D0_2 continuation) {
        super(continuation.getContext(), continuation);
        this.U = timeMillis;
    }

    @Override
    public final String P() {
        return super.P() + "(timeMillis=" + this.U + ")";
    }

    @Override
    public final void run() {
        C_2.l(this.S);
        StringBuilder builder = new StringBuilder("Timed out waiting for ");
        // With U = 500 the message reads "Timed out waiting for 500 ms".
        String message = Strings.appendLong(this.U, " ms", builder);
        t(new B0_2(message, this));
    }
}

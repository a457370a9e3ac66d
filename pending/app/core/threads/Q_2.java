/*
 * Scheduled entry at a nanoTime. When run, it calls C on continuation S with dispatcher T. T is
 * assigned before the T_2 constructor runs. toString appends S to T_2's text.
 */
package app.core.threads;

public final class Q_2 extends T_2 {
    public final V_2 T;
    public final k S;

    public Q_2(V_2 dispatcher, long nanoTime, k continuation) {
        this.T = dispatcher;
        super(nanoTime);
        this.S = continuation;
    }

    @Override
    public final void run() {
        this.S.C(this.T);
    }

    @Override
    public final String toString() {
        return super.toString() + this.S;
    }
}

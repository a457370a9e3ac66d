/*
 * Scheduled entry at a nanoTime that runs the C0_2 timeout block S. toString appends the block to
 * T_2's text.
 */
package app.core.threads;

public final class S extends T_2 {
    public final C0_2 S;

    public S(long nanoTime, C0_2 block) {
        super(nanoTime);
        this.S = block;
    }

    @Override
    public final void run() {
        this.S.run();
    }

    @Override
    public final String toString() {
        return super.toString() + this.S;
    }
}

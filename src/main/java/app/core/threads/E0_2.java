/*
 * Abstract CoroutineDispatcher base whose static S is 0. Reading S, as L_2 does, makes this class
 * initialise.
 */
package app.core.threads;

public abstract class E0_2 extends kotlinx.coroutines.CoroutineDispatcher {
    public static final int S;

    static {
        S = 0;
    }
}

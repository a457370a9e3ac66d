/*
 * Checked exception that wraps a throwable raised by a coroutine dispatcher. Its message names
 * both the dispatcher and the context.
 */
package app.core.threads;

public final class I_2 extends Exception {
    public final Throwable Q;

    public I_2(Throwable cause, kotlinx.coroutines.CoroutineDispatcher dispatcher, kotlin.coroutines.CoroutineContext context) {
        super("Coroutine dispatcher " + dispatcher + " threw an exception, context = " + context, cause);
        this.Q = cause;
    }

    @Override
    public final Throwable getCause() {
        return this.Q;
    }
}

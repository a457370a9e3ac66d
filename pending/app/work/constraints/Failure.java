/*
 * Holds a throwable as a failure state; toString shows that throwable's message.
 */
package app.work.constraints;

public final class Failure extends z7.a_2 {
    public final Throwable throwable;

    public Failure(Throwable throwable) {
        this.throwable = throwable;
    }

    public final String toString() {
        return "FAILURE (" + this.throwable.getMessage() + ")";
    }
}

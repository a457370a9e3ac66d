/*
 * IllegalStateException subclass with a no-argument constructor and a message-and-cause
 * constructor; its RESERVED constant is always 0.
 */
package app.tasks;

public final class TaskNotReadyException extends IllegalStateException {
    public static final int RESERVED;

    static {
        RESERVED = 0;
    }

    public TaskNotReadyException() {
    }

    public TaskNotReadyException(String message, Throwable cause) {
        super(message, cause);
    }
}

/*
 * Error subclass with message-only and message-plus-cause forms. Being an Error, it is not caught
 * by catch (Exception).
 */
package app.core.threads;

public final class B_2 extends Error {
    public B_2(String message) {
        super(message);
    }

    public B_2(String message, Throwable cause) {
        super(message, cause);
    }
}

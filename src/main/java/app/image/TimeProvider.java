/*
 * Exposes the shared CurrentTimeMillis function object as a static source of wall-clock time.
 */
package app.image;

public abstract class TimeProvider {
    public static final CurrentTimeMillis CURRENT_TIME = CurrentTimeMillis.INSTANCE;
}

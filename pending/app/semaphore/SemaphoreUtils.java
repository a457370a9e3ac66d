/*
 * Holds a NO_OWNER marker and creates Q7.c_2 instances with a false flag.
 */
package app.semaphore;

public abstract class SemaphoreUtils {
    public static final J3.c_2 noOwner = new J3.c_2("NO_OWNER", 2, false);

    public static Q7.c_2 createMutex() {
        return new Q7.c_2(false);
    }
}

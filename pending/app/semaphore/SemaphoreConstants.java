/*
 * Semaphore tuning values read through N7.b_2.n under kotlinx.coroutines.semaphore keys, with
 * defaults of 100 and 16, plus four J3.c_2 marker objects named PERMIT, TAKEN, BROKEN and
 * CANCELLED.
 */
package app.semaphore;

public abstract class SemaphoreConstants {
    public static final int maxSpinCycles = N7.b_2.n("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 0, 0, 12);
    public static final int segmentSize = N7.b_2.n("kotlinx.coroutines.semaphore.segmentSize", 16, 0, 0, 12);
    public static final J3.c_2 permitToken = new J3.c_2("PERMIT", 2, false);
    public static final J3.c_2 takenToken = new J3.c_2("TAKEN", 2, false);
    public static final J3.c_2 brokenToken = new J3.c_2("BROKEN", 2, false);
    public static final J3.c_2 cancelledToken = new J3.c_2("CANCELLED", 2, false);
}

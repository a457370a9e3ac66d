/*
 * Q7.h_2 subclass that passes both constructor ints unchanged to its superclass.
 */
package app.semaphore;

public final class SemaphoreSegmentImpl extends Q7.h_2 implements Q7.e_2 {
    public SemaphoreSegmentImpl(int first, int second) {
        super(first, second);
    }
}

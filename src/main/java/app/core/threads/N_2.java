/*
 * Handle with a single operation, dispose. M_2 implements it by cancelling its ScheduledFuture.
 */
package app.core.threads;

public interface N_2 {
    void dispose();
}

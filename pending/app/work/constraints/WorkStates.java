/*
 * Shared success and in-progress states; a failure needs its own throwable.
 */
package app.work.constraints;

public interface WorkStates {
    public static final Success SUCCESS = new Success();
    public static final InProgress IN_PROGRESS = new InProgress();
}

/*
 * Callback for a completed task; its argument is the Play services Task type, not app.tasks.Task.
 */
package app.tasks;

public interface OnCompleteListener {
    void onComplete(com.google.android.gms.tasks.Task task);
}

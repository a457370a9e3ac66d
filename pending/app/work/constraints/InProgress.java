/*
 * In-progress state marker that carries no data and prints IN_PROGRESS.
 */
package app.work.constraints;

public final class InProgress extends z7.a_2 {
    public final String toString() {
        return "IN_PROGRESS";
    }
}

/*
 * Success state marker that carries no data and prints SUCCESS.
 */
package app.work.constraints;

public final class Success extends z7.a_2 {
    public final String toString() {
        return "SUCCESS";
    }
}

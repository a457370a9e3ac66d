/*
 * Single-method callback that receives an N7.t_2 segment and an index.
 */
package app.core.threads;

public interface H0_2 {
    void a(N7.t_2 segment, int index);
}

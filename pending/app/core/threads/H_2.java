/*
 * Contract for the delay source that E_2 picks. E takes a time, a C0_2 block and a context and
 * returns an N_2 handle; l takes a time and a k.
 */
package app.core.threads;

public interface H_2 {
    N_2 E(long timeMillis, C0_2 block, kotlin.coroutines.CoroutineContext context);

    void l(long timeMillis, k continuation);
}

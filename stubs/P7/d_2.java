// Stand-in for kotlinx.coroutines.scheduling.DefaultIoScheduler under the short name P7.d_2: the field S is
// Dispatchers.IO.
package P7;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class d_2 {
    public static final CoroutineDispatcher S = Dispatchers.getIO();

    private d_2() {
    }
}

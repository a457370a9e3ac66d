// Stand-in for kotlinx.coroutines.Dispatchers under the short name I7.L_2: the field a is Dispatchers.Default.
package I7;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class L_2 {
    public static final CoroutineDispatcher a = Dispatchers.getDefault();

    private L_2() {
    }
}

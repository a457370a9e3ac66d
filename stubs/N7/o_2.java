// Stand-in for kotlinx.coroutines.internal.MainDispatcherLoader under the short name N7.o_2: the field a is
// Dispatchers.Main.
package N7;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class o_2 {
    public static final MainCoroutineDispatcher a = Dispatchers.getMain();

    private o_2() {
    }
}

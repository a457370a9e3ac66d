// Adapter standing in for kotlinx.coroutines.GlobalScope under the name app.core.threads.CoroutineStart:
// INSTANCE is the global scope that the callers launch into.
package app.core.threads;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

public final class CoroutineStart {
    public static final CoroutineScope INSTANCE = GlobalScope.INSTANCE;

    private CoroutineStart() {
    }
}

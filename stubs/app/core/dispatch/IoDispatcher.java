// Adapter standing in for kotlinx.coroutines.Dispatchers.IO under the name app.core.dispatch.IoDispatcher:
// INSTANCE is the IO dispatcher.
package app.core.dispatch;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class IoDispatcher {
    public static final CoroutineDispatcher INSTANCE = Dispatchers.getIO();

    private IoDispatcher() {
    }
}

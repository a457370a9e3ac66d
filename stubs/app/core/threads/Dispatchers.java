// Adapter standing in for kotlinx.coroutines.Dispatchers under the name app.core.threads.Dispatchers: the
// dispatchers as static fields (IO and io = Dispatchers.IO, DEFAULT = Dispatchers.Default,
// Main = Dispatchers.Main).
package app.core.threads;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class Dispatchers {
    public static final CoroutineDispatcher IO = kotlinx.coroutines.Dispatchers.getIO();
    public static final CoroutineDispatcher io = IO;
    public static final CoroutineDispatcher DEFAULT = kotlinx.coroutines.Dispatchers.getDefault();
    public static final MainCoroutineDispatcher Main = kotlinx.coroutines.Dispatchers.getMain();

    private Dispatchers() {
    }
}

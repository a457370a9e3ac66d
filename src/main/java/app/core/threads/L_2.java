/*
 * Holds dispatchers. a is Dispatchers.Default, read once at class load, while a() calls
 * Dispatchers.getMain on every call.
 */
package app.core.threads;

public abstract class L_2 {
    public static final kotlinx.coroutines.CoroutineDispatcher a = kotlinx.coroutines.Dispatchers.getDefault();

    static {
        // Reading E0_2.S makes E0_2 initialise along with this class.
        int unused = E0_2.S;
    }

    public static final kotlinx.coroutines.MainCoroutineDispatcher a() {
        return kotlinx.coroutines.Dispatchers.getMain();
    }
}

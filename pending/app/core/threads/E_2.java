/*
 * Picks the H_2 delay source a once, at class load. By default a is D_2.Z. The main dispatcher is
 * used only when the property kotlinx.coroutines.main.delay parses as true and that dispatcher
 * implements H_2.
 */
package app.core.threads;

public abstract class E_2 {
    public static final H_2 a;

    static {
        int systemProps = N7.v_2.a;
        String property = null;
        try {
            property = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException ignored) {}
        H_2 delay;
        // A null property, or any value Boolean.parseBoolean rejects (such as "yes"), selects
        // D_2.Z.
        if (property != null ? !Boolean.parseBoolean(property) : true) {
            delay = D_2.Z;
        } else {
            kotlinx.coroutines.CoroutineDispatcher scheduler = L_2.a;
            kotlinx.coroutines.MainCoroutineDispatcher main = kotlinx.coroutines.Dispatchers.getMain();
            kotlinx.coroutines.MainCoroutineDispatcher immediate = main.V;
            delay = !(main instanceof H_2) ? D_2.Z : (H_2) main;
        }
        a = delay;
    }
}

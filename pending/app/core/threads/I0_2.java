/*
 * Context element whose key the caller supplies. R holds one shared w_2 instance.
 */
package app.core.threads;

public final class I0_2 extends kotlin.coroutines.AbstractCoroutineContextElement {
    public static final w_2 R = new w_2();

    public I0_2(kotlin.coroutines.CoroutineContext.Key key) {
        super(key);
    }
}

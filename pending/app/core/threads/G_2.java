/*
 * Open a_2 subclass that adds F_2 and passes the context and the active flag straight to a_2.
 */
package app.core.threads;

public class G_2 extends a_2 implements F_2 {
    public G_2(kotlin.coroutines.CoroutineContext context, boolean active) {
        super(context, active);
    }
}

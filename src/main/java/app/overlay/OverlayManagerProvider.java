/*
 * Lazily creates one SageOverlayManager, kept in SageOverlayManager.instance, with double-checked
 * locking; getInstance and of delegate to getManager.
 */
package app.overlay;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

/*
 * Lazily creates the shared SageOverlayManager on the application context.
 * (SageOverlayManager's companion object; getInstance and of are its other names for getManager.)
 */
public class OverlayManagerProvider {
    public final SageOverlayManager getInstance(Context context) { return getManager(context); }
    public final SageOverlayManager of(Context context) { return getManager(context); }
    public final SageOverlayManager getManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        SageOverlayManager manager = SageOverlayManager.instance;

        if (manager == null) {
            synchronized (this) {
                // The re-read under the lock ensures that two threads racing past the first null
                // check create only one manager.
                manager = SageOverlayManager.instance;
                if (manager == null) {
                    // The manager is built on the application context, so it keeps no reference to
                    // the caller's own context.
                    Context applicationContext = context.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    manager = new SageOverlayManager(applicationContext);
                    SageOverlayManager.instance = manager;
                }
            }
        }
        return manager;
    }
}

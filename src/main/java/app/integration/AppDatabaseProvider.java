/*
 * Hands out the process-wide IntegrationManager. The first call builds it and stores it in
 * IntegrationManager.instance, so later calls from any context get that stored object.
 */
package app.integration;

import android.content.Context;

/**
 * Lazily creates one IntegrationManager per process; the lock is this provider, and the instance is
 * re-checked inside it.
 */
public final class AppDatabaseProvider {
    public final IntegrationManager get(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        IntegrationManager sceneEntry = IntegrationManager.instance;
        if (sceneEntry == null) {
            synchronized (this) {
                sceneEntry = IntegrationManager.instance;
                if (sceneEntry == null) {
                    // The application context is stored instead of the one passed in, so the
                    // long-lived manager does not hold on to an activity or other short-lived
                    // context.
                    Context applicationContext = context.getApplicationContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    sceneEntry = new IntegrationManager(applicationContext);
                    IntegrationManager.instance = sceneEntry;
                }
            }
        }
        return sceneEntry;
    }
}

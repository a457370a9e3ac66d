/*
 * Companion of IntegrationManager: get returns the shared instance, creating it once from the
 * application context under this provider's lock. The second null check inside the lock stops two
 * threads that both saw null from each building a manager.
 */
package app.integration;

import android.content.Context;

public final class IntegrationManagerProvider {
    public final IntegrationManager get(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        IntegrationManager integrationManager = IntegrationManager.instance;
        if (integrationManager == null) {
            synchronized (this) {
                integrationManager = IntegrationManager.instance;
                if (integrationManager == null) {
                    Context applicationContext = context.getApplicationContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    integrationManager = new IntegrationManager(applicationContext);
                    IntegrationManager.instance = integrationManager;
                }
            }
        }
        return integrationManager;
    }
}

package app.integration;

import android.content.Context;

/**
 * Lazily creates one SceneEntry per process; the lock is this provider, and the instance is
 * re-checked inside it.
 */
public final class AppDatabaseProvider {
    public final SceneEntry get(Context context) {
        app.collections.Intrinsics.f(context, "context");
        SceneEntry sceneEntry = SceneEntry.instance;
        if (sceneEntry == null) {
            synchronized (this) {
                sceneEntry = SceneEntry.instance;
                if (sceneEntry == null) {
                    // Uses the application context so the long-lived instance does not retain an
                    // Activity.
                    Context applicationContext = context.getApplicationContext();
                    app.collections.Intrinsics.e(applicationContext, "getApplicationContext(...)");
                    sceneEntry = new SceneEntry(applicationContext);
                    SceneEntry.instance = sceneEntry;
                }
            }
        }
        return sceneEntry;
    }
}

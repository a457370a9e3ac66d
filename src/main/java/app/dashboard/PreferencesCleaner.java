/*
 * Empties two shared-preference files of the given context; each edit is applied asynchronously.
 */
package app.dashboard;

import android.content.Context;

public final class PreferencesCleaner {
    public static void clearPreferences(Context context) {
        context.getSharedPreferences("great_sage_secure", 0).edit().clear().apply();
        context.getSharedPreferences("nexus_auth", 0).edit().clear().apply();
    }
}

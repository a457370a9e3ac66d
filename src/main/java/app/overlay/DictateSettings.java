/*
 * Reports whether dictation is switched on in the sage_dictate preferences. It returns false when
 * the enabled key has never been written.
 */
package app.overlay;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class DictateSettings {
    private static final String KEY_ENABLED = "enabled";
    private static final String PREFS = "sage_dictate";

    public static boolean isDictateEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getSharedPreferences(PREFS, 0).getBoolean(KEY_ENABLED, false);
    }
}

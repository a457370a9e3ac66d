package app.util;

import androidx.compose.runtime.Composer;

/**
 * Lost from the first commit, written from its callers (the mast's journal calendar and ring meter
 * label): small pieces the compiled composables share.
 */
public final class SharedHelpers {
    private SharedHelpers() {
    }

    /**
     * Closes the replace group the caller opened for its previous remember and opens the next one
     * under key, then reads that slot: the caller checks it against Composer.Empty, stores its value
     * and closes the group itself.
     */
    public static Object rememberCached(Composer composer, int key) {
        composer.endReplaceGroup();
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }

    /** A whole percentage with its sign: 42 and "%" give "42%". */
    public static String formatPercent(int percent, String suffix) {
        return percent + suffix;
    }
}

package app.util;

import androidx.compose.runtime.Composer;

/**
 * Used by the mast's journal calendar and ring meter label: small pieces the compiled composables
 * share.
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

    /** A count with its words after it: 7 and " more shards" give "7 more shards". */
    public static String formatCount(int count, String suffix) {
        return count + suffix;
    }

    /**
     * Sets a layout node's measure policy and composition locals (the first steps of a node's
     * update block) and returns the composer for the remaining setters, as Easing.prepareNode.
     */
    public static <T, P, L> Composer setupNode(Composer composer, P policy, kotlin.jvm.functions.Function2<? super T, ? super P, kotlin.Unit> setPolicy,
            L locals, kotlin.jvm.functions.Function2<? super T, ? super L, kotlin.Unit> setLocals) {
        return app.motion.Easing.prepareNode(composer, policy, setPolicy, locals, setLocals);
    }
}

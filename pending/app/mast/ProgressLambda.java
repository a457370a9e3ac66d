/*
 * Captures the arguments of a RebuildScreenKt.rebuildStory call and replays them on the composer
 * passed to invoke, so Compose can restart that composable by itself. The second invoke argument
 * is unused.
 */
package app.mast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.compose.util.RebuildScreenKt;

/** Restart lambda for {@link RebuildScreenKt#rebuildStory}. */
public final class ProgressLambda implements Function2 {
    public final Function0 $action;
    /**
     * Boxed, so it may be null, and it is handed on as is.
     */
    public final Float $alfa;
    public final int $oldValue;
    public final double $progress;
    public final int $startIndex;

    public ProgressLambda(double progress, Function0 action, int startIndex, Float alpha, int changed) {
        this.$progress = progress;
        this.$action = action;
        this.$startIndex = startIndex;
        this.$alfa = alpha;
        this.$oldValue = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Setting bit 0 of the saved mask marks the replay as forced, so the restarted call does
        // not skip.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$oldValue | 1);
        int startIndex = this.$startIndex;
        Float alpha = this.$alfa;
        RebuildScreenKt.rebuildStory(this.$progress, this.$action, startIndex, alpha, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

/*
 * Holds the arguments of one RebuildScreenKt.storyFrame call so that Compose can run that call
 * again when its scope is invalidated. invoke replays them with the current composer and ignores
 * its second argument.
 */
package app.mast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.compose.util.RebuildScreenKt;

/** Restart lambda for {@link RebuildScreenKt#storyFrame}. */
public final class MeterLambda implements Function2 {
    public final double $howCloseToTrade;
    public final int $oldValue;
    public final float $paddingend;
    public final int $startIndex;

    public MeterLambda(int startIndex, double howCloseToTrade, float paddingEnd, int changed) {
        this.$startIndex = startIndex;
        this.$howCloseToTrade = howCloseToTrade;
        this.$paddingend = paddingEnd;
        // $oldValue keeps the caller's changed mask. invoke ORs in bit 0, which Compose reads as
        // forcing the replayed call to run rather than skip.
        this.$oldValue = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$oldValue | 1);
        RebuildScreenKt.storyFrame(this.$startIndex, this.$howCloseToTrade, this.$paddingend, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

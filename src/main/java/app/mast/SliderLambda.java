/*
 * Saves the arguments of one RebuildScreenKt.lossWall call (two doubles, a modifier and an
 * optional width). It replays them with the given composer when Compose restarts that scope.
 */
package app.mast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import app.compose.util.RebuildScreenKt;

/** Restart lambda for {@link RebuildScreenKt#lossWall}. */
public final class SliderLambda implements Function2 {
    public final double $primaryvisible;
    public final double $secondaryvisible;
    public final Modifier $this$SFormat;
    /**
     * Boxed Float, so a null width is stored and forwarded unchanged.
     */
    public final Float $widthtext;
    /**
     * Holds the changed mask. $this$SProgress holds the defaults mask and is passed unmodified as
     * the final argument.
     */
    public final int $value;
    public final int $this$SProgress;

    public SliderLambda(double primary, double secondary, Modifier modifier, Float width, int changed, int defaults) {
        this.$primaryvisible = primary;
        this.$secondaryvisible = secondary;
        this.$this$SFormat = modifier;
        this.$widthtext = width;
        this.$value = changed;
        this.$this$SProgress = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$value | 1);
        RebuildScreenKt.lossWall(this.$primaryvisible, this.$secondaryvisible, this.$this$SFormat, this.$widthtext, composer, updateChangedFlags, this.$this$SProgress);
        return Unit.INSTANCE;
    }
}

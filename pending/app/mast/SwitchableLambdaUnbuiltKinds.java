// Kept out of the build: SwitchableLambda's kinds 0 (MastParts.progressAction) and 1 (UiUtilsKt.labelTextFlag), kept here with its
// imports and constructors; the build lacks those two members. Nothing in the build constructs these kinds.
package app.mast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.components3.ToolTraceViewKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.math.UiUtilsKt;
import androidx.compose.ui.Modifier;

/** Shared restart lambda for three text composables; {@code variant} picks which one is called again. */
public final class SwitchableLambdaUnbuiltKinds implements Function2 {
    /**
     * Set to 0, 1 or 2 by whichever constructor ran; invoke switches on it to decide which
     * composable to call again.
     */
    public final int variant;
    public final long $color;
    public final String $frame;
    public final Modifier $modifier;
    public final int $oldValue;
    public final int $progress;

    /**
     * Variant 0 puts changed in $oldValue and defaults in $progress; invoke then recalls
     * MastParts.progressAction with flags built from $oldValue.
     */
    public SwitchableLambdaUnbuiltKinds(String text, Modifier modifier, long color, int changed, int defaults) {
        this.variant = 0;
        this.$frame = text;
        this.$modifier = modifier;
        this.$color = color;
        this.$oldValue = changed;
        this.$progress = defaults;
    }

    /**
     * Variant 1 stores first in $oldValue and second in $progress, and invoke uses them the other
     * way round: $progress becomes the changed mask and $oldValue is passed as a plain argument.
     * The constructors differ only in parameter order, so swapping the color and int positions in
     * a call selects another variant.
     */
    public SwitchableLambdaUnbuiltKinds(String text, Modifier modifier, int first, long color, int second) {
        this.variant = 1;
        this.$frame = text;
        this.$modifier = modifier;
        this.$oldValue = first;
        this.$color = color;
        this.$progress = second;
    }

    /**
     * Variant 2 reaches the default branch of invoke, which here only returns Unit.
     */
    public SwitchableLambdaUnbuiltKinds(String text, long color, Modifier modifier, int changed, int defaults) {
        this.variant = 2;
        this.$frame = text;
        this.$color = color;
        this.$modifier = modifier;
        this.$oldValue = changed;
        this.$progress = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$oldValue | 1);
                MastParts.progressAction(updateChangedFlags, this.$progress, this.$color, composer, this.$frame, this.$modifier);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                // Bit 0 is set on $progress, not $oldValue, because for this kind that field
                // carries the changed mask; for example, second = 4 reaches updateChangedFlags as
                // 5.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$progress | 1);
                UiUtilsKt.labelTextFlag(this.$oldValue, updateChangedFlags, this.$color, composer, this.$frame, this.$modifier);
                return Unit.INSTANCE;
            }
            default:
                return Unit.INSTANCE;
        }
    }
}

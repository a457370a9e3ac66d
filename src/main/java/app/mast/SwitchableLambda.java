/*
 * Restart lambda whose variant, fixed by the constructor used, decides the replayed call. Variant
 * 2 replays ToolTraceViewKt.headerText with the saved text, color, modifier and masks, while
 * variants 0 and 1 return Unit without composing anything. The three constructors share a name and
 * differ only in parameter order.
 */
package app.mast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.components3.ToolTraceViewKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.math.UiUtilsKt;
import androidx.compose.ui.Modifier;

/** Shared restart lambda for three text composables; {@code variant} picks which one is called again. */
public final class SwitchableLambda implements Function2 {
    /**
     * Set per constructor to 0, 1 or 2 and never changed afterwards.
     */
    public final int variant;
    public final long $color;
    public final String $frame;
    public final Modifier $modifier;
    public final int $oldValue;
    public final int $progress;

    public SwitchableLambda(String text, Modifier modifier, long color, int changed, int defaults) {
        this.variant = 0;
        this.$frame = text;
        this.$modifier = modifier;
        this.$color = color;
        this.$oldValue = changed;
        this.$progress = defaults;
    }

    public SwitchableLambda(String text, Modifier modifier, int first, long color, int second) {
        this.variant = 1;
        this.$frame = text;
        this.$modifier = modifier;
        this.$oldValue = first;
        this.$color = color;
        this.$progress = second;
    }

    /**
     * The (text, color, modifier, int, int) order is the only one that yields variant 2. Passing
     * the modifier before the color picks variant 0 or 1 instead, depending on where the long
     * falls among the ints.
     */
    public SwitchableLambda(String text, long color, Modifier modifier, int changed, int defaults) {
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
            case 0:
            case 1:
                // Kinds 0 and 1 (MastParts.progressAction, UiUtilsKt.labelTextFlag) wait in the kept-out SwitchableLambdaUnbuiltKinds.java: nothing in the build constructs them.
                return Unit.INSTANCE;
            default: {
                Composer composer = (Composer) composerArg;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$oldValue | 1);
                Modifier modifier = this.$modifier;
                int defaults = this.$progress;
                String s = this.$frame;
                // The argument order here differs from the field order: flags, defaults and color
                // come first, then the composer, text and modifier.
                ToolTraceViewKt.headerText(updateChangedFlags, defaults, this.$color, composer, s, modifier);
                return Unit.INSTANCE;
            }
        }
    }
}

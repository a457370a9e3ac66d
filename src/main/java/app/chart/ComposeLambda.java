/*
 * Acts as a restartable Compose body: invoke takes a Composer and calls one of four composables,
 * passing the float, colour, Modifier and flag values captured at construction. classId picks the
 * target: 0 calls PieceUtils.Meter, 1 EvoKitKt.PillMeter, 2 MastParts.Bar, and any other value
 * MenuOverlayKt.MenuGlyph. Every branch passes its arguments in the same order: value, amplitude,
 * flags, defaults, color, composer, modifier.
 */
package app.chart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.components3.MenuOverlayKt;
import app.ui.evolution.EvoKitKt;
import app.ui.kit.PieceUtils;
import app.mast.MastParts;

public final class ComposeLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the target in invoke; the second constructor fixes it at 3 (MenuGlyph) and the third
     * at 0 (Meter), so 1 and 2 come only from the first constructor's id argument.
     */
    public final int classId;
    /**
     * Changed mask saved from the original call; invoke derives the forwarded flags from this, not
     * from its own second argument.
     */
    public final int changed;
    public final int defaultFlags;
    public final float $amplitude;
    public final long $color;
    /**
     * Filled from each constructor's value parameter and forwarded as the first argument of every
     * target.
     */
    public final float $modifier;
    /**
     * Filled from each constructor's Modifier parameter and forwarded as the last argument of
     * every target.
     */
    public final androidx.compose.ui.Modifier $progress;

    public ComposeLambda(float value, float amplitude, int changedFlags, int defaults, int id, long color, androidx.compose.ui.Modifier modifier) {
        this.classId = id;
        this.$modifier = value;
        this.$progress = modifier;
        this.$amplitude = amplitude;
        this.$color = color;
        this.changed = changedFlags;
        this.defaultFlags = defaults;
    }

    public ComposeLambda(float value, float amplitude, long color, androidx.compose.ui.Modifier modifier, int changedFlags, int defaults) {
        this.classId = 3;
        this.$modifier = value;
        this.$amplitude = amplitude;
        this.$color = color;
        this.$progress = modifier;
        this.changed = changedFlags;
        this.defaultFlags = defaults;
    }

    public ComposeLambda(float value, androidx.compose.ui.Modifier modifier, float amplitude, long color, int changedFlags, int defaults) {
        this.classId = 0;
        this.$modifier = value;
        this.$progress = modifier;
        this.$amplitude = amplitude;
        this.$color = color;
        this.changed = changedFlags;
        this.defaultFlags = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.ui.Modifier mod;
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                float value = this.$modifier;
                androidx.compose.ui.Modifier modifier = this.$progress;
                float amplitude = this.$amplitude;
                long color = this.$color;
                // OR-ing 1 sets bit 0 of the saved mask, Compose's forced-recomposition bit,
                // before updateChangedFlags adjusts it; a saved mask of 6 is passed on as
                // updateChangedFlags(7).
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int defaults = this.defaultFlags;
                PieceUtils.Meter(value, amplitude, flags, defaults, color, composer, modifier);
                return kotlin.Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                float value2 = this.$modifier;
                mod = this.$progress;
                float amplitude2 = this.$amplitude;
                long color2 = this.$color;
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int defaults2 = this.defaultFlags;
                EvoKitKt.PillMeter(value2, amplitude2, flags2, defaults2, color2, composer2, mod);
                return kotlin.Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                float value3 = this.$modifier;
                mod = this.$progress;
                float amplitude3 = this.$amplitude;
                long color3 = this.$color;
                int flags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int defaults3 = this.defaultFlags;
                MastParts.Bar(value3, amplitude3, flags3, defaults3, color3, composer3, mod);
                return kotlin.Unit.INSTANCE;
            // Reached for classId 3 from the second constructor and for any id outside 0 to 2
            // given to the first.
            default:
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                float value4 = this.$modifier;
                mod = this.$progress;
                float amplitude4 = this.$amplitude;
                long color4 = this.$color;
                int flags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int defaults4 = this.defaultFlags;
                MenuOverlayKt.MenuGlyph(value4, amplitude4, flags4, defaults4, color4, composer4, mod);
                return kotlin.Unit.INSTANCE;
        }
    }
}

/*
 * Restart block that re-invokes one of four composables with the arguments it captured. The
 * variant, fixed at construction, picks the target. Variants 0 to 2 need a Modifier in argument,
 * and any other variant needs a String, so the constructor call must match the variant.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.reader.LibraryScreenKt;
import app.ui.components3.ToolCardsCalls;

public final class ComposableRecomposeLambda implements Function2 {
    public final int variant;
    public final Object argument;
    public final float value;
    public final int changed;
    public final int defaults;

    /**
     * The two constructors store the same fields and differ only in parameter order.
     */
    public ComposableRecomposeLambda(float f, Modifier modifier, int i, int i2, int i3) {
        this.variant = i3;
        this.value = f;
        this.argument = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    public ComposableRecomposeLambda(Object obj, float f, int i, int i2, int i3) {
        this.variant = i3;
        this.argument = obj;
        this.value = f;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        switch (this.variant) {
            case 0:
                Modifier modifier = (Modifier) this.argument;
                // OR-ing in 1 sets bit 0 before updateChangedFlags adjusts the mask, so the
                // restarted call redraws: changed 6 becomes 7.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SettingsScreenKt.SkeletonRow(this.value, updateChangedFlags, this.defaults, composer, modifier);
                return Unit.INSTANCE;
            case 1:
                Modifier modifier2 = (Modifier) this.argument;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LibraryScreenKt.giltRibbon(this.value, updateChangedFlags2, this.defaults, composer, modifier2);
                return Unit.INSTANCE;
            case 2:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LibraryScreenKt.ornament(this.value, updateChangedFlags3, this.defaults, composer, (Modifier) this.argument);
                return Unit.INSTANCE;
            // Every variant other than 0, 1 and 2 lands here and casts argument to String, so a
            // Modifier stored with such a variant fails.
            default:
                String str = (String) this.argument;
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ToolCardsCalls.siteMark(str, this.value, composer, updateChangedFlags4, this.defaults);
                return Unit.INSTANCE;
        }
    }
}

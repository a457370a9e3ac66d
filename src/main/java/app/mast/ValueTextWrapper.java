/*
 * Re-runs MastParts.RollingMoney with the captured value, style, modifier and animate flag, so the
 * money text can be recomposed on its own with the same arguments and flags.
 */
package app.mast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ValueTextWrapper implements kotlin.jvm.functions.Function2 {
    public final double $value;
    public final androidx.compose.ui.text.TextStyle $style;
    public final androidx.compose.ui.Modifier $modifier;
    public final boolean $animate;
    public final int $$changed;
    /**
     * Bitmask of parameters left at their defaults; it is passed through unchanged.
     */
    public final int $$default;

    public ValueTextWrapper(double value, androidx.compose.ui.text.TextStyle style, androidx.compose.ui.Modifier modifier, boolean animate, int changed, int defaults) {
        this.$value = value;
        this.$style = style;
        this.$modifier = modifier;
        this.$animate = animate;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object composerArg, java.lang.Object num) {
        Composer composer = (Composer) composerArg;
        ((java.lang.Number) num).intValue();
        // The lowest bit is ORed into the stored flags and normalised before the call; the integer
        // argument is ignored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        MastParts.RollingMoney(this.$value, this.$style, this.$modifier, this.$animate, composer, updateChangedFlags, this.$$default);
        return kotlin.Unit.INSTANCE;
    }
}

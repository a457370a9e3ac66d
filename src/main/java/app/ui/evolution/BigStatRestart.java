package app.ui.evolution;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Used by EvoKitKt.BigStat: the restart lambda that recomposes BigStat with the arguments it was
 * drawn with and the caller's changed flags.
 */
public final class BigStatRestart implements Function2 {
    public final String value;
    public final String label;
    public final String subLabel;
    public final int valueSp;
    public final long valueColor;
    public final int changed;

    public BigStatRestart(String value, String label, String subLabel, int valueSp, long valueColor, int changed) {
        this.value = value;
        this.label = label;
        this.subLabel = subLabel;
        this.valueSp = valueSp;
        this.valueColor = valueColor;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        EvoKitKt.BigStat(this.value, this.label, this.subLabel, this.valueSp, this.valueColor, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}

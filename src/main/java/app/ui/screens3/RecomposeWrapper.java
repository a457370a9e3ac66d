package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Restart lambda for two rotor composables. It calls them again with the captured value and
 * modifier.
 */
public final class RecomposeWrapper implements Function2 {
    public final int variant;
    public final double value;
    public final Modifier modifier;
    public final int changed;

    public RecomposeWrapper(double d, Modifier modifier, int i, int i2) {
        this.variant = i2;
        this.value = d;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        switch (this.variant) {
            case 0:
                // changed | 1 forces the restarted call to run instead of skipping.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DashboardScreenKt.TradingRotor(this.value, this.modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            // Any variant other than 0 draws the ledger rotor.
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ExpensePartsKt.RollingMoney(this.value, this.modifier, composer, updateChangedFlags2, 0);
                return Unit.INSTANCE;
        }
    }
}

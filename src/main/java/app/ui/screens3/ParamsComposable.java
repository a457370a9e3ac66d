/*
 * Restart lambda for ExpensePartsKt.BurnHero. It keeps value, tier, budget, rows, warn and limit
 * from construction and, when invoked with a composer, calls BurnHero with them unchanged.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import app.dashboard.ExpenseBudget;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ParamsComposable implements Function2 {
    public final ExpenseBudget $budget;
    public final int changed;
    public final List $rows;
    public final int $tier;
    public final double $value;
    public final int $warn;
    public final int $limit;

    /**
     * The parameters come in BurnHero's own order, so each field passes straight through in
     * invoke.
     */
    public ParamsComposable(double value, int tier, ExpenseBudget budget, List rows, int warn, int limit, int changed) {
        this.$value = value;
        this.$tier = tier;
        this.$budget = budget;
        this.$rows = rows;
        this.$warn = warn;
        this.$limit = limit;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // Only the stored flags are passed on, with force bit 0 set so the restarted BurnHero
        // recomposes.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ExpensePartsKt.BurnHero(this.$value, this.$tier, this.$budget, this.$rows, this.$warn, this.$limit, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}

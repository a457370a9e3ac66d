/*
 * Restart callback that calls Commitments again with the stored entries and options, using the
 * composer it receives as its first argument.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListContentLambda implements Function2 {
    public final int variant;
    public final List entries;
    public final app.dashboard.RecurringTotals options;
    /**
     * Changed-flags mask taken from the original Commitments call and reused on every restart.
     */
    public final int changed;

    public ListContentLambda(List entries, app.dashboard.RecurringTotals options, int changed, int variant) {
        this.variant = variant;
        this.entries = entries;
        this.options = options;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                ((Integer) p2).intValue();
                // The second argument is only cast to Integer, and its value is unused. Bit 0 is
                // set on the stored mask, for example 4 becomes 5, and the result goes through
                // updateChangedFlags before it reaches Commitments.
                ExpensePartsKt.Commitments(this.entries, this.options, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                // Unit is returned because Function2 must produce an Object.
                return Unit.INSTANCE;
            default:
                ((Integer) p2).intValue();
                ExpensePartsKt.Commitments(this.entries, this.options, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}

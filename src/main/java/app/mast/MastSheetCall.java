/*
 * Restart lambda for AwayFreeSheet. It stores three booleans, the label, the six-argument value
 * callback, three action callbacks and the caller's changed mask. On invoke it replays exactly
 * that call with the supplied composer, and it reads the Integer argument and discards it.
 */
package app.mast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class MastSheetCall implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 $onAccept;
    public final kotlin.jvm.functions.Function0 $onEdit;
    public final kotlin.jvm.functions.Function0 $onReject;
    public final kotlin.jvm.functions.Function6 $onValueChange;
    public final String $label;
    public final boolean $enabled;
    public final boolean $open;
    public final boolean $primary;
    /**
     * invoke ORs in 1, the force bit, and passes the result through updateChangedFlags, so the
     * restarted sheet recomposes instead of skipping.
     */
    public final int $$changed;

    /**
     * Parameters arrive in the order that invoke later passes them to AwayFreeSheet.
     */
    public MastSheetCall(final boolean enabled, final boolean open, final boolean primary, final String label, final kotlin.jvm.functions.Function6 onValueChange, final kotlin.jvm.functions.Function0 onAccept, final kotlin.jvm.functions.Function0 onReject, final kotlin.jvm.functions.Function0 onEdit, final int changed) {
        this.$enabled = enabled;
        this.$open = open;
        this.$primary = primary;
        this.$label = label;
        this.$onValueChange = onValueChange;
        this.$onAccept = onAccept;
        this.$onReject = onReject;
        this.$onEdit = onEdit;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        AwayHoldKt.AwayFreeSheet(this.$enabled, this.$open, this.$primary, this.$label, this.$onValueChange, this.$onAccept, this.$onReject, this.$onEdit, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 0x1));
        return kotlin.Unit.INSTANCE;
    }
}

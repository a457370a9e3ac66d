/*
 * Restart lambda for the AwayHoldScreen composable. It keeps the three callbacks, the Long value
 * and the caller's changed mask, so Compose can call the screen again with the same arguments when
 * its scope is invalidated. invoke receives the composer and an Integer that it does not use.
 * Variant 0 and every other variant make the same call.
 */
package app.mast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActionCall implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 $onCancel;
    public final kotlin.jvm.functions.Function0 $onConfirm;
    public final kotlin.jvm.functions.Function0 $onDismiss;
    public final Long $value;
    /**
     * This is the bitmask the caller passed. It is reused as given on each restart, not
     * recomputed.
     */
    public final int $$changed;
    /**
     * Selects the switch branch in invoke, though both branches produce an identical
     * AwayHoldScreen call.
     */
    public final int variant;

    public ActionCall(kotlin.jvm.functions.Function0 onConfirm, kotlin.jvm.functions.Function0 onCancel, kotlin.jvm.functions.Function0 onDismiss, Long value, int changed, int variant) {
        this.variant = variant;
        this.$onConfirm = onConfirm;
        this.$onCancel = onCancel;
        this.$onDismiss = onDismiss;
        this.$value = value;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // ORing in 1 sets the lowest changed bit, which Compose reads as a forced
                // recomposition, so the restarted screen does not skip. updateChangedFlags then
                // prepares the mask for the callee.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                AwayHoldKt.AwayHoldScreen(this.$onConfirm, this.$onCancel, this.$onDismiss, this.$value, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                kotlin.jvm.functions.Function0 onConfirm = this.$onConfirm;
                kotlin.jvm.functions.Function0 onCancel = this.$onCancel;
                kotlin.jvm.functions.Function0 onDismiss = this.$onDismiss;
                Long value = this.$value;
                AwayHoldKt.AwayHoldScreen(onConfirm, onCancel, onDismiss, value, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}

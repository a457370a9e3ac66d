/*
 * Captures the arguments of one ExpenseHeader call so Compose can re-run it later with whatever
 * Composer it supplies, passing the stored fields in constructor order.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PanelComposable implements Function2 {
    /**
     * Mask from the original call; bit 0 is set on each replay before it goes through
     * updateChangedFlags.
     */
    public final int changed;
    public final int count;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function0 onDismiss;
    public final int titleRes;

    public PanelComposable(int i, int i2, boolean z, Function0 function0, Function0 function02, Function0 function03, int i3) {
        this.titleRes = i;
        this.count = i2;
        this.enabled = z;
        this.onClick = function0;
        this.onLongClick = function02;
        this.onDismiss = function03;
        this.changed = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is unboxed but unused; only the stored mask reaches ExpenseHeader.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ExpenseScreens.ExpenseHeader(this.titleRes, this.count, this.enabled, this.onClick, this.onLongClick, this.onDismiss, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

/*
 * Restart lambda that calls RevenuePortKt.Standing again with the captured label, value and
 * modifier when its scope recomposes.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextRecomposeLambda implements Function2 {
    public final String label;
    public final double value;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Flags from the first call; restarts rebuild their flags from this value, not from the
     * changed argument.
     */
    public final int changed;

    public TextRecomposeLambda(String label, double value, androidx.compose.ui.Modifier modifier, int changed) {
        this.label = label;
        this.value = value;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is added to the original flags so the restarted call is forced; for example, flags
        // 4 become 5 before updateChangedFlags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        RevenuePortKt.Standing(this.label, this.value, this.modifier, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}

/*
 * Restarts one of three composables when Compose re-invokes this recompose-scope callback with a
 * Composer as its first argument; the second argument is ignored. Each constructor fixes variant
 * and stores the captured text, level, enabled flag, click callback and changed flags. invoke
 * switches on variant and forwards those values, with the changed flags rebuilt before the call.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.gallery.MuseumScreenKt;
import app.ui.PartnerPanelContent;
import app.ui.screens.TaskScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback shared by three composables; {@link #variant} picks which one is restarted.
 */
public final class ComposableCall2 implements Function2 {
    /**
     * Chooses the composable invoke restarts: 0 restarts PhaseRow, 1 restarts MiniStat, and any
     * other value restarts DrawingCanvas. Only the constructors set it.
     */
    public final int variant;
    public final String text;
    public final int level;
    public final boolean enabled;
    public final Function0 onClick;
    public final int $$changed;

    /**
     * Variant 1, for MiniStat; every argument goes straight into the field of the same role.
     */
    public ComposableCall2(String str, int i, boolean z, Function0 function0, int i2) {
        this.variant = 1;
        this.text = str;
        this.level = i;
        this.enabled = z;
        this.onClick = function0;
        this.$$changed = i2;
    }

    /**
     * Variant 2: the fourth argument lands in level and the fifth in $$changed, which is the
     * arrangement the DrawingCanvas branch reads.
     */
    public ComposableCall2(String str, boolean z, Function0 function0, int i, int i2) {
        this.variant = 2;
        this.text = str;
        this.enabled = z;
        this.onClick = function0;
        this.level = i;
        this.$$changed = i2;
    }

    /**
     * Variant 0, for PhaseRow. The three constructors take the same parameter types in different
     * orders, which is what lets them coexist as overloads.
     */
    public ComposableCall2(boolean z, int i, String str, Function0 function0, int i2) {
        this.variant = 0;
        this.enabled = z;
        this.level = i;
        this.text = str;
        this.onClick = function0;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // OR-ing in bit 0 before updateChangedFlags marks the restarted call as forced, so
                // it recomposes rather than skips; a stored 6 is passed on as built from 7.
                TaskScreenKt.PhaseRow(this.level, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), (Composer) obj, this.text, this.onClick, this.enabled);
                return Unit.INSTANCE;
            case 1:
                MuseumScreenKt.MiniStat(this.level, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), (Composer) obj, this.text, this.onClick, this.enabled);
                return Unit.INSTANCE;
            default:
                // In this variant "level" carries the changed flags and "$$changed" the extra int argument.
                PartnerPanelContent.DrawingCanvas(RecomposeScopeImplKt.updateChangedFlags(this.level | 1), this.$$changed, (Composer) obj, this.text, this.onClick, this.enabled);
                return Unit.INSTANCE;
        }
    }
}

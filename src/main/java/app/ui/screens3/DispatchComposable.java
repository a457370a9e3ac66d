/*
 * Holds one captured label, hint, value and flag set and replays them into one of four row
 * composables each time it is invoked with a composer, with mode choosing the target.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.math.UiUtilsKt;
import app.ui.evolution.SkillsKt;
import app.ui.screens.TaskScreenKt;

/**
 * Re-invokes a composable chosen by mode. Every target takes flags, value, composer, label and
 * hint in that order. Modes outside 0 to 2 go to Fact.
 */
public final class DispatchComposable implements Function2 {
    public final int mode;
    public final long value;
    public final String label;
    public final String hint;
    public final int baseFlags;

    /**
     * Always selects mode 2, RingLine; this constructor takes label, value, flags and then hint,
     * an order that differs from the other constructor.
     */
    public DispatchComposable(String str, long j, int i, String str2) {
        this.mode = 2;
        this.value = j;
        this.label = str;
        this.hint = str2;
        this.baseFlags = i;
    }

    /**
     * The last argument becomes mode, so callers choose the target here; the fourth argument
     * becomes baseFlags.
     */
    public DispatchComposable(String str, String str2, long j, int i, int i2) {
        this.mode = i2;
        this.label = str;
        this.hint = str2;
        this.value = j;
        this.baseFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Mode 0 differs from the other targets, because rowLine takes label, hint, value,
        // composer and then flags. In every branch the flags passed on are baseFlags with bit 0
        // set, routed through updateChangedFlags, and the incoming integer is only unboxed.
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                EngineRoomScreenKt.rowLine(this.label, this.hint, this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.baseFlags | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                UiUtilsKt.Figure(RecomposeScopeImplKt.updateChangedFlags(this.baseFlags | 1), this.value, composer2, this.label, this.hint);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                TaskScreenKt.RingLine(RecomposeScopeImplKt.updateChangedFlags(this.baseFlags | 1), this.value, composer3, this.label, this.hint);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                SkillsKt.Fact(RecomposeScopeImplKt.updateChangedFlags(this.baseFlags | 1), this.value, composer4, this.label, this.hint);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Restart callback for two composables that take a boolean and ints. The constructor used sets
 * kind: 0 for IslandFacesMore.renderDot and 1 for holdRing.
 */
package app.island;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.anim.ManualWorkoutScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeRecomposeAction2 implements Function2 {
    public final int kind;
    public final boolean enabled;
    public final int value;
    public final int flags;
    /**
     * Which stored int acts as the recompose flags depends on kind. Kind 0 adjusts flags and
     * passes changedFlags unchanged, while kind 1 passes flags unchanged and adjusts changedFlags.
     */
    public final int changedFlags;

    public ComposeRecomposeAction2(boolean z, int i10, int i11, int i12) {
        this.kind = 0;
        this.enabled = z;
        this.value = i10;
        this.flags = i11;
        this.changedFlags = i12;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Number) obj2).intValue();
                // renderDot takes the boolean last, after the composer, while holdRing takes it
                // before the composer.
                IslandFacesMore.renderDot(this.value, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changedFlags, (Composer) obj, this.enabled);
                return Unit.INSTANCE;
            default:
                ((Number) obj2).intValue();
                ManualWorkoutScreenKt.holdRing(this.value, this.flags, this.enabled, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Same parameter types as the other constructor in a different order; the int, int, boolean
     * order selects holdRing.
     */
    public ComposeRecomposeAction2(int i10, int i11, boolean z, int i12) {
        this.kind = 1;
        this.value = i10;
        this.flags = i11;
        this.enabled = z;
        this.changedFlags = i12;
    }
}

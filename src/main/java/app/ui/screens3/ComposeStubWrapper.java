/*
 * Replays one of two composables with a captured label, enabled flag and changed bits, chosen by
 * variant. Variant 0 calls IslandEntry.display, and every other value calls
 * EvolutionV2Kt.GateLine. Either way the changed bits get their lowest bit set and pass through
 * updateChangedFlags first, and the caller's boxed changed argument is only unboxed.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.evolution.EvolutionV2Kt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeStubWrapper implements Function2 {
    public final int variant;
    public final String label;
    public final boolean enabled;
    public final int changedBits;

    /**
     * changedBits comes first in the argument list although it is the last field, so callers must
     * pass it before variant.
     */
    public ComposeStubWrapper(int changedBits, int variant, String label, boolean enabled) {
        this.variant = variant;
        this.label = label;
        this.enabled = enabled;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.variant;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (mode) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                IslandEntry.display(this.label, this.enabled, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                EvolutionV2Kt.GateLine(this.label, this.enabled, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}

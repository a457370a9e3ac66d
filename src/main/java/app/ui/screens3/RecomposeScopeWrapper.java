/*
 * Stores an int, a ComposableLambda and changed bits, so that a later invoke with a Composer can
 * pass them back to PermissiveStageKt.rise.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import app.coach.PermissiveStageKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes a composable with the arguments it captured. Every value calls PermissiveStageKt.rise
 * (variants 0 and 1, ModifierExt.render, are in the kept-out RecomposeScopeWrapperUnbuiltKinds.java).
 */
public final class RecomposeScopeWrapper implements Function2 {
    /**
     * The constructor keeps this value, but it has no effect, since the switch in invoke has only
     * a default branch.
     */
    public final int variant;
    public final int value;
    public final ComposableLambda content;
    public final int changedBits;

    public RecomposeScopeWrapper(int value, ComposableLambda content, int changedBits, int variant) {
        this.variant = variant;
        this.value = value;
        this.content = content;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.variant;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (mode) {
            default:
                // The captured bits get their lowest bit set before updateChangedFlags, so a
                // stored 4 becomes 5.
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                PermissiveStageKt.rise(this.value, this.content, composer, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}

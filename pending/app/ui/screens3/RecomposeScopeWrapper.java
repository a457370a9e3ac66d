package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import app.coach.PermissiveStageKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import widgets.ModifierExt;

/**
 * Re-invokes a composable with the arguments it captured. Variants 0 and 1 take the same path;
 * every other value calls PermissiveStageKt.rise.
 */
public final class RecomposeScopeWrapper implements Function2 {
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
        // The incoming changed argument is only type-checked, so a non-Integer throws. The flags
        // used come from the captured changedBits.
        switch (mode) {
            case 0:
                // Setting bit 0 of the changed flags forces the callee to recompose instead of
                // skipping on equal arguments.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ModifierExt.render(this.value, this.content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ModifierExt.render(this.value, this.content, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                PermissiveStageKt.rise(this.value, this.content, composer, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}

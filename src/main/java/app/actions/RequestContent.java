/*
 * Compose restart callback that redraws fxCanvas for the stored request; both mode branches do the
 * same thing, setting bit 1 in the stored flags through updateChangedFlags and ignoring the
 * changed argument.
 */
package app.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.compose.util.RebuildScreenKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Recomposition callback that draws the content for a request.
 */
public final class RequestContent implements Function2 {
    public final int mode;

    public final HapticRequest request;
    public final int flags;

    public RequestContent(HapticRequest hapticRequest, int flags, int mode) {
        this.mode = mode;
        this.request = hapticRequest;
        this.flags = flags;
    }

    /**
     * Expects a Composer and a boxed Integer; the integer is unboxed, so a non-Integer argument
     * fails with ClassCastException, but its value is otherwise unused.
     */
    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        int variant = this.mode;
        if (variant == 0) {
            Composer composer = (Composer) composerArg;
            ((Integer) changedArg).intValue();
            int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            FxCanvasKt.fxCanvas(this.request, composer, updateChangedFlags);
            return Unit.INSTANCE;
        }
        Composer composer2 = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        FxCanvasKt.fxCanvas(this.request, composer2, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}

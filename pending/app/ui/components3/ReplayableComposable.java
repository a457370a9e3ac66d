package app.ui.components3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.compose.ComposeHelpers;
import androidx.compose.ui.Modifier;
import app.ui.screens.TaskScreenKt;
import i7.Unit;
import w7.Function0;
import w7.Function2;

/**
 * Re-invokes a composable with stored arguments when called with a Composer and an Integer. The
 * Integer is only checked for null and never used.
 */
public final class ReplayableComposable implements Function2 {
    public final int kind;
    public final boolean flag;
    public final long color;
    public final Object content;
    public final int changedBits;

    /**
     * Always kind 2, so content must be a Function0 for checkDot.
     */
    public ReplayableComposable(int i10, long j10, Function0 function0, boolean z10) {
        this.kind = 2;
        this.flag = z10;
        this.color = j10;
        this.content = function0;
        this.changedBits = i10;
    }

    /**
     * Content is a Modifier here, so only kinds 0 and 1 suit this constructor, because kind 2
     * would fail on the Function0 cast.
     */
    public ReplayableComposable(boolean z10, Modifier modifier, long j10, int i10, int i11) {
        this.kind = i11;
        this.flag = z10;
        this.content = modifier;
        this.color = j10;
        this.changedBits = i10;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i10 = this.kind;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i10) {
            case 0:
                num.getClass();
                // Every branch sets bit 0 on the stored mask before passing it to
                // updateChangedFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                Modifier modifier = (Modifier) this.content;
                long j10 = this.color;
                ComposeHelpers.renderSwitch(this.flag, modifier, j10, composer, updateChangedFlags);
                return Unit.INSTANCE;
            // Kind 1 does exactly what kind 0 does.
            case 1:
                num.getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                Modifier modifier2 = (Modifier) this.content;
                long j11 = this.color;
                ComposeHelpers.renderSwitch(this.flag, modifier2, j11, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            default:
                num.intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                boolean z10 = this.flag;
                long j12 = this.color;
                // checkDot takes the mask first and the flag last, unlike renderSwitch.
                TaskScreenKt.checkDot(updateChangedFlags3, j12, composer, (Function0) this.content, z10);
                return Unit.INSTANCE;
        }
    }
}

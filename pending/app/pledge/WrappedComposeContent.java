package app.pledge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import base.Unit;

import androidx.compose.ui.Modifier;

import functions.Function2;

import app.mast.MastHomeKt;

/**
 * Restart wrapper for one of two composables: kind 0 re-runs CoolStuffScreen with the ArcadeState
 * in content, kind 1 re-runs bigMoney with the Modifier in content.
 */
public final class WrappedComposeContent implements Function2 {
    public final int kind;
    public final int index;
    public final Object content;
    public final double value;
    public final int changedBits;

    public WrappedComposeContent(ArcadeState arcadeState, double d, int i2, int i3) {
        this.kind = 0;
        this.content = arcadeState;
        this.value = d;
        this.index = i2;
        this.changedBits = i3;
    }

    public WrappedComposeContent(double d, Modifier modifier, int i2, int i3) {
        this.kind = 1;
        this.value = d;
        this.content = modifier;
        this.index = i2;
        this.changedBits = i3;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 1 forces the restarted call to recompose instead of skipping, and
                // updateChangedFlags turns the captured flags into a form valid for a restart.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                double d2 = this.value;
                int i2 = this.index;
                CoolStuffScreenKt.CoolStuffScreen((ArcadeState) this.content, d2, i2, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                Modifier modifier = (Modifier) this.content;
                int i3 = this.index;
                MastHomeKt.bigMoney(this.value, modifier, i3, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Replays one a0_2.S composable call with eight stored arguments, so that the same call can be
 * rerun later with a Composer and an integer.
 */
package app.music;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.glance.appwidget.protobuf.a0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableUpdateAction implements Function2 {
    public final float Q;
    public final boolean R;
    public final androidx.compose.ui.Modifier S;
    public final float T;
    public final float U;
    public final boolean V;
    /**
     * W is the flag word passed back through updateChangedFlags with its lowest bit set; X is
     * passed unchanged.
     */
    public final int W;
    public final int X;

    public ComposableUpdateAction(float f, boolean z, androidx.compose.ui.Modifier modifier, float f2, float f3, boolean z2, int i, int i2) {
        this.Q = f;
        this.R = z;
        this.S = modifier;
        this.T = f2;
        this.U = f3;
        this.V = z2;
        this.W = i;
        this.X = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        a0_2.S(this.Q, this.R, this.S, this.T, this.U, this.V, composer, RecomposeScopeImplKt.updateChangedFlags(this.W | 1), this.X);
        return Unit.INSTANCE;
    }
}

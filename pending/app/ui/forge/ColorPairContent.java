/*
 * Restart lambda for TradeRowKt.ContextRing that keeps the two colours, the enabled flag and the
 * changed mask of one call, so Compose can run that call again with the same inputs when its scope
 * is invalidated.
 */
package app.ui.forge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ColorPairContent implements Function2 {
    public final long colorA;
    public final long colorB;
    public final boolean enabled;
    public final int changedFlags;

    public ColorPairContent(long j, long j2, boolean z, int i) {
        this.colorA = j;
        this.colorB = j2;
        this.enabled = z;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The lowest bit of the stored mask is set before updateChangedFlags adapts it for this
        // re-run, and the result takes the place of the caller's changed argument.
        TradeRowKt.ContextRing(this.colorA, this.colorB, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}

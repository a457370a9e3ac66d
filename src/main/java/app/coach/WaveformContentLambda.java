/*
 * Restart body for drawMicBars. It keeps the bar width, packed colour, shape value and changed
 * flags of one call, and replays them with the current composer.
 */
package app.coach;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.components.DictateScreenKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class WaveformContentLambda implements Function2 {
    public final float width;
    public final long color;
    public final int shape;
    public final int changed;

    /**
     * The third int is the shape passed to drawMicBars and the fourth is the caller's changed
     * flags.
     */
    public WaveformContentLambda(float width, long color, int i, int i2) {
        this.width = width;
        this.color = color;
        this.shape = i;
        this.changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // ORing in 1 sets the forced-recomposition bit, so the replayed call redraws instead of
        // skipping.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        long j = this.color;
        DictateScreenKt.drawMicBars(this.width, j, this.shape, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

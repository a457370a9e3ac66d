/*
 * Re-runs ToolCardsKt.gap with the size it captured, so a restarted composition redraws the gap
 * from the same arguments.
 */
package app.ui.components3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadingIndicatorRecomposer implements Function2 {
    public final float size;
    public final int changedBits;
    public final int defaultMask;

    public LoadingIndicatorRecomposer(float size, int changedBits, int defaultMask) {
        this.size = size;
        this.changedBits = changedBits;
        this.defaultMask = defaultMask;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Bit 0 is set before updateChangedFlags, e.g. stored bits 6 go in as 7; defaultMask is
        // passed on unchanged.
        ToolCardsKt.gap(this.size, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.defaultMask);
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * A restart lambda that calls RingGauge again with its captured fraction, colour, two strings,
 * modifier and size. The force bit is added to the saved change flags.
 */
package app.ui.components3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart lambda of {@code IcarusCardsKt.RingGauge}. */
public final class LabelledContent implements Function2 {
    public final float fraction;
    public final long color;
    public final String title;
    public final String subtitle;
    public final androidx.compose.ui.Modifier modifier;
    public final float size;
    public final int changed;
    /**
     * Passed through unchanged as RingGauge's last argument; only changed gets bit 0 set.
     */
    public final int changedMask;

    public LabelledContent(float fraction, long color, String title, String subtitle, androidx.compose.ui.Modifier modifier, float size, int changed, int changedMask) {
        this.fraction = fraction;
        this.color = color;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.size = size;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is cast and discarded; a non-Integer value there throws a
        // ClassCastException.
        IcarusCardsKt.RingGauge(this.fraction, this.color, this.title, this.subtitle, this.modifier, this.size, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedMask);
        return Unit.INSTANCE;
    }
}

/*
 * Re-invokes ToolCardsKt.eyebrow with the icon, label, subtitle and enabled flag it captured, so a
 * restarted composition rebuilds the item from the same inputs.
 */
package app.ui.components3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavItemRecomposer implements Function2 {
    public final int iconRes;
    public final String label;
    public final String subtitle;
    public final boolean enabled;
    public final int changedBits;
    public final int defaultMask;

    /**
     * Parameters come as icon, changedBits, defaultMask, label, subtitle, enabled, which differs
     * from the field order, so callers must pass arguments in this order.
     */
    public NavItemRecomposer(int iconRes, int changedBits, int defaultMask, String label, String subtitle, boolean enabled) {
        this.iconRes = iconRes;
        this.label = label;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.changedBits = changedBits;
        this.defaultMask = defaultMask;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ToolCardsKt.eyebrow(this.iconRes, this.label, this.subtitle, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.defaultMask);
        return kotlin.Unit.INSTANCE;
    }
}

package app.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.glance.unit.ColorProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart of Widgets.Icon: composes the icon again with the captured resource, size and the
 * resolved colour. Bit 0 of the changed flags is set so the restarted call cannot take the skip path.
 */
public final class IslandEntry implements Function2 {
    public final int iconRes;
    public final int size;
    public final ColorProvider color;
    public final int changed;
    public final int defaults;

    public IslandEntry(int iconRes, int size, ColorProvider color, int changed, int defaults) {
        this.iconRes = iconRes;
        this.size = size;
        this.color = color;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        Widgets.Icon(iconRes, size, color, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}

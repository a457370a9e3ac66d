/*
 * Restart lambda for Widgets.Icon. It keeps the icon call's arguments and, when the composer
 * reruns the scope, calls Widgets.Icon again with them. The changed flags are ORed with 1 and
 * passed through updateChangedFlags, and the default mask is passed unchanged.
 */
package app.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

public final class SnowballUpdater implements Function2 {
    public final int $iconRes;
    public final int $size;
    public final androidx.glance.unit.ColorProvider $tint;
    public final int $$changed;
    public final int $$default;

    public SnowballUpdater(int i, int i2, androidx.glance.unit.ColorProvider tint, int i3, int i4) {
        this.$iconRes = i;
        this.$size = i2;
        this.$tint = tint;
        this.$$changed = i3;
        this.$$default = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Widgets.Icon(this.$iconRes, this.$size, this.$tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Replays a call to FlowBodyKt.toolBead with a stored label, enabled and selected flags, an
 * optional tint and a corner radius, taking the Composer from its first argument.
 */
package app.island;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.Color;

public final class StringFlagsComposable implements Function2 {
    public final float $cornerRadius;
    public final boolean $enabled;
    public final int $flags;
    public final String $label;
    public final boolean $selected;
    public final Color $selectedTint;
    public final int $$changed;

    public StringFlagsComposable(String str, boolean z, boolean z10, Color color, float f10, int i2, int i10) {
        this.$label = str;
        this.$enabled = z;
        this.$selected = z10;
        this.$selectedTint = color;
        this.$cornerRadius = f10;
        this.$$changed = i2;
        this.$flags = i10;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // $$changed gets bit 0 set before updateChangedFlags, while $flags is passed through
        // unchanged as the last argument.
        FlowBodyKt.toolBead(this.$label, this.$enabled, this.$selected, this.$selectedTint, this.$cornerRadius, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$flags);
        return Unit.INSTANCE;
    }
}

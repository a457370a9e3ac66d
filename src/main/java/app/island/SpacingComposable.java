/*
 * Replays a call to FlowBodyKt.islandRing with its stored sizes, colour value and background slot,
 * taking the Composer from its first argument.
 */
package app.island;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpacingComposable implements Function2 {
    public final float $barHeight;
    public final Function2 $bg;
    public final long $colors;
    public final float $graphHeight;
    public final float $maxCount;
    public final int $$changed;

    public SpacingComposable(float f10, long j7, float f11, float f12, Function2 function2, int i2) {
        this.$graphHeight = f10;
        this.$colors = j7;
        this.$maxCount = f11;
        this.$barHeight = f12;
        this.$bg = function2;
        this.$$changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Sets bit 0 of the stored change flags before updateChangedFlags. The boxed int argument
        // is only checked for null.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        float f10 = this.$barHeight;
        Function2 function2 = this.$bg;
        FlowBodyKt.islandRing(this.$graphHeight, this.$colors, this.$maxCount, f10, function2, (Composer) obj, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

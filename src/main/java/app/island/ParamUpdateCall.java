/*
 * Restart lambda that calls FlowBodyKt.EdgeLight again with the corner, $v, the collapse flag, the
 * elapsed value and the default mask captured at construction. It passes the stored changed flags
 * with bit 0 set through updateChangedFlags.
 */
package app.island;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParamUpdateCall implements Function2 {
    public final boolean $collapse;
    public final int $changed;
    public final float $corner;
    public final Float $elapsedMillis;
    public final int $v;
    public final int $default;

    /**
     * Arguments arrive in the order EdgeLight takes them; i2 holds the changed flags and i3 holds
     * the default mask.
     */
    public ParamUpdateCall(float f, int i, boolean z, Float f2, int i2, int i3) {
        this.$corner = f;
        this.$v = i;
        this.$collapse = z;
        this.$elapsedMillis = f2;
        this.$changed = i2;
        this.$default = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        FlowBodyKt.EdgeLight(this.$corner, this.$v, this.$collapse, this.$elapsedMillis, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$default);
        return Unit.INSTANCE;
    }
}

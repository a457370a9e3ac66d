/*
 * Yields the captured float as a boxed Double on every invoke; widening is exact, so 0.1f gives
 * 0.10000000149011612, not 0.1.
 */
package app.ui.components3;

import kotlin.jvm.functions.Function0;

public final class FloatAsDoubleSupplier implements Function0 {
    public final float value;

    public FloatAsDoubleSupplier(float f) {
        this.value = f;
    }

    @Override
    public final Object invoke() {
        return Double.valueOf(this.value);
    }
}

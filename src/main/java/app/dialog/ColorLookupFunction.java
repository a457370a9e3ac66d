/*
 * Adapts the scene context's colorOf as a one-argument function. The argument is unboxed as an
 * Integer, so null or a non-Integer throws, and both switch branches make the same call.
 */
package app.dialog;

import app.scene3.SceneContext;
import kotlin.jvm.functions.Function1;

public final class ColorLookupFunction implements Function1 {
    public final int $index;
    public final SceneContext $context;

    public ColorLookupFunction(SceneContext context, int index) {
        this.$index = index;
        this.$context = context;
    }

    @Override
    public final Object invoke(Object p1) {
        int index = this.$index;
        int value = (Integer) p1;
        switch (index) {
            case 0:
                return this.$context.colorOf(value);
            default:
                return this.$context.colorOf(value);
        }
    }
}

package app.scene3;

import kotlin.jvm.functions.Function2;

/**
 * Always yields null and holds no state, so INSTANCE can be shared.
 */
public final class NullColorRule implements Function2 {
    public static final NullColorRule INSTANCE = new NullColorRule();

    public NullColorRule() {
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Arguments are still unboxed, so wrong types fail here.
        ((Number) o).doubleValue();
        ((Number) o1).intValue();
        return null;
    }
}

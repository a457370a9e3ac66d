package app.scene3;

import w7.e_2;

/**
 * Always yields null and holds no state, so INSTANCE can be shared.
 */
public final class NullColorRule implements e_2 {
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

package app.core.threads;

/**
 * Singleton that is its own key, since getKey returns this; fold calls operation once with itself.
 */
public final class G0_2 implements m7.f_2, m7.g_2 {
    public static final G0_2 Q = new G0_2();

    @Override
    public final Object fold(Object initial, kotlin.jvm.functions.Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final m7.f_2 get(m7.g_2 key) {
        return android.support.v4.media.session.b_2.E(this, key);
    }

    @Override
    public final m7.g_2 getKey() {
        return this;
    }

    @Override
    public final m7.h_2 minusKey(m7.g_2 key) {
        return android.support.v4.media.session.b_2.P(this, key);
    }

    @Override
    public final m7.h_2 plus(m7.h_2 context) {
        return android.support.v4.media.session.b_2.R(this, context);
    }
}

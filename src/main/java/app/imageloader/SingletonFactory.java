package app.imageloader;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import okhttp3.OkHttpClient;

/**
 * Each invoke creates a new OkHttpClient. INSTANCE is the shared zero-arity factory.
 */
public final class SingletonFactory extends Lambda implements Function0 {
    public static final SingletonFactory INSTANCE = new SingletonFactory(0);

    @Override
    public final Object invoke() {
        return new OkHttpClient();
    }

    public SingletonFactory(int arity) {
        super(arity);
    }
}

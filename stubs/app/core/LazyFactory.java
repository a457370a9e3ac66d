// Stands in for kotlin.LazyKt.lazy(Function0) (the `by lazy { }` initializer) under the invented name
// app.core.LazyFactory.create, as the compiled design-token table calls it. Its LazyValue is kotlin.Lazy
// (import pointed there).
package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class LazyFactory {
    private LazyFactory() {
    }

    public static <T> Lazy<T> create(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }
}

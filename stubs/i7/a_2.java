// Stand-in for kotlin.ResultKt, kotlin.LazyKt and kotlin.TuplesKt under the short name i7.a_2:
// b = createFailure, e = throwOnFailure, d = lazy, f = to.
package i7;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;

public final class a_2 {
    private a_2() {
    }

    public static Object b(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static void e(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Lazy d(Function0 initializer) {
        return LazyKt.lazy(initializer);
    }

    public static Pair f(Object first, Object second) {
        return TuplesKt.to(first, second);
    }
}

// Stand-in for kotlinx.coroutines internal helpers under the short name N7.b_2:
// n = SystemPropsKt.systemProp (int; the mask marks the bounds left at their defaults), p / i = ThreadContextKt.updateThreadContext /
// restoreThreadContext, d = ThreadContextKt.NO_THREAD_ELEMENTS, j = DispatchedContinuationKt.resumeCancellableWith
// (result first, then the continuation).
package N7;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.DispatchedContinuationKt;
import kotlinx.coroutines.internal.SystemPropsKt;
import kotlinx.coroutines.internal.ThreadContextKt;

public final class b_2 {
    public static final Object d = ThreadContextKt.NO_THREAD_ELEMENTS;

    private b_2() {
    }

    public static int n(String propertyName, int defaultValue, int minValue, int maxValue, int mask) {
        // mask bits 4 and 8: minValue and maxValue left at their defaults (1 and Integer.MAX_VALUE)
        return SystemPropsKt.systemProp(propertyName, defaultValue, (mask & 4) != 0 ? 1 : minValue,
                (mask & 8) != 0 ? Integer.MAX_VALUE : maxValue);
    }

    public static Object p(CoroutineContext context, Object countOrElement) {
        return ThreadContextKt.updateThreadContext(context, countOrElement);
    }

    public static void i(CoroutineContext context, Object oldState) {
        ThreadContextKt.restoreThreadContext(context, oldState);
    }

    public static void j(Object result, Continuation continuation) {
        DispatchedContinuationKt.resumeCancellableWith(continuation, result, null);
    }
}

package compat.compose;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.functions.Function7;

/**
 * Calls a composable body in its compiled form (its arguments, then the Composer and the changed flags). Compose's
 * ComposableLambda, which rememberComposableLambda and the compiled singletons hand out, implements every arity but
 * reports 2 to Kotlin's cast to a function type, so a Kotlin cast to any other arity throws; Java's cast does not check
 * the arity, and the content classes the compiled Java passes go through the same way.
 */
public final class ComposableCalls {
    private ComposableCalls() {}

    public static Object invoke(Object body, Object a, Object composer, int changed) {
        return ((Function3) body).invoke(a, composer, changed);
    }

    public static Object invoke(Object body, Object a, Object b, Object composer, int changed) {
        return ((Function4) body).invoke(a, b, composer, changed);
    }

    public static Object invoke(Object body, Object a, Object b, Object c, Object composer, int changed) {
        return ((Function5) body).invoke(a, b, c, composer, changed);
    }

    public static Object invoke(Object body, Object a, Object b, Object c, Object d, Object composer, int changed) {
        return ((Function6) body).invoke(a, b, c, d, composer, changed);
    }

    public static Object invoke(Object body, Object a, Object b, Object c, Object d, Object e, Object composer, int changed) {
        return ((Function7) body).invoke(a, b, c, d, e, composer, changed);
    }
}

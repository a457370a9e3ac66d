// Adapter standing in for kotlin.ResultKt (and kotlin.TuplesKt.to) under the name app.lang.ResultKt:
// createFailure and throwOnFailure hand on to kotlin.ResultKt; to(first, second) makes the pair the files read
// through fields (app.util.Pair2).
package app.lang;

import app.util.Pair2;

public final class ResultKt {
    private ResultKt() {
    }

    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static Pair2 to(Object first, Object second) {
        return new Pair2(first, second);
    }
}

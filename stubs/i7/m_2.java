// Stand-in for kotlin.Result's static helpers under the short name i7.m_2: a = exceptionOrNull,
// b = isFailure, on the unboxed result value (a kotlin.Result.Failure for a failure).
package i7;

import kotlin.Result;

public final class m_2 {
    private m_2() {
    }

    public static Throwable a(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }

    public static boolean b(Object result) {
        return result instanceof Result.Failure;
    }
}

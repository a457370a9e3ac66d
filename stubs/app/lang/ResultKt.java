// Adapter standing in for kotlin.TuplesKt.to under the name app.lang.ResultKt: to(first, second) makes the pair
// the files read through fields (app.util.Pair2).
package app.lang;

import app.util.Pair2;

public final class ResultKt {
    private ResultKt() {
    }

    public static Pair2 to(Object first, Object second) {
        return new Pair2(first, second);
    }
}

// Adapter standing in for kotlin.coroutines.CoroutineContext.plus under the name
// android.support.v4.media.session.ContextCombiner: combine(a, b) = a + b.
package android.support.v4.media.session;

import kotlin.coroutines.CoroutineContext;

public final class ContextCombiner {
    private ContextCombiner() {
    }

    public static CoroutineContext combine(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }
}

// Stands in for: Composer.consume (reading a composition local's current value through the composer) as the Kotlin
// files written in compiled form call it. The member is an internal Compose API that Kotlin may call only with an
// opt-in annotation; Java may call it, so the member hands on to the composer.
package compat.compose.kt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;

public final class CompositionLocals {
    private CompositionLocals() {
    }

    public static <T> T consume(Composer composer, CompositionLocal<T> local) {
        return composer.consume(local);
    }
}

// Stands in for: androidx.compose.runtime.internal.ComposableLambdaKt (remembering a composable lambda) as the Kotlin
// files written in compiled form call it. Kotlin cannot name the file class ComposableLambdaKt; Java can, so the
// member hands on to it.
package compat.compose.kt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposableLambdaKt {
    private ComposableLambdaKt() {
    }

    public static ComposableLambda rememberComposableLambda(int key, boolean tracked, Object block, Composer composer, int changed) {
        return androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(key, tracked, block, composer, changed);
    }
}

// Stands in for: Composer.consume (reading a composition local's current value through the composer) as the Kotlin
// files written in compiled form call it. The member is an internal Compose API that Kotlin may call only with an
// opt-in annotation; Java may call it, so the member hands on to the composer.
// Also CompositionLocalKt.CompositionLocalProvider(value, content) as the compiled-form Java calls it with a
// ComposableLambda: Java's generics do not see that lambda (Function2<Composer, Integer, Object>) as the
// Function2<Composer, Integer, Unit> the real signature names; handed on unchanged.
package compat.compose.kt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CompositionLocals {
    private CompositionLocals() {
    }

    public static <T> T consume(Composer composer, CompositionLocal<T> local) {
        return composer.consume(local);
    }

    @SuppressWarnings("unchecked")
    public static void CompositionLocalProvider(ProvidedValue<?> value, Function2 content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, (Function2<? super Composer, ? super Integer, Unit>) content, composer, changed);
    }
}

// Stands in for: androidx.compose.runtime.ComposerKt (the runtime's trace calls) as the Kotlin files written in
// compiled form call it. Kotlin cannot name the file class ComposerKt; Java can, so each member hands on to it.
package compat.compose.kt;

public final class ComposerKt {
    private ComposerKt() {
    }

    public static boolean isTraceInProgress() {
        return androidx.compose.runtime.ComposerKt.isTraceInProgress();
    }

    public static void traceEventStart(int key, int dirty1, int dirty2, String info) {
        androidx.compose.runtime.ComposerKt.traceEventStart(key, dirty1, dirty2, info);
    }

    public static void traceEventEnd() {
        androidx.compose.runtime.ComposerKt.traceEventEnd();
    }
}

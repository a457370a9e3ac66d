// Stands in for: androidx.compose.runtime.ComposablesKt (the composite key hash and the missing-applier error of
// node emission) as the Kotlin files written in compiled form call it. Kotlin cannot name the file class
// ComposablesKt (and invalidApplier is internal to Kotlin callers); Java can, so each member hands on to it.
package compat.compose.kt;

import androidx.compose.runtime.Composer;

public final class ComposablesKt {
    private ComposablesKt() {
    }

    public static int getCurrentCompositeKeyHash(Composer composer, int changed) {
        return androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composer, changed);
    }

    public static void invalidApplier() {
        androidx.compose.runtime.ComposablesKt.invalidApplier();
    }
}

// Stands in for: androidx.compose.ui.ComposedModifierKt (materialize, now materializeModifier: materializing a modifier for the node being emitted) as the
// Kotlin files written in compiled form call it. Kotlin cannot name the file class ComposedModifierKt; Java can, so
// the member hands on to it.
package compat.compose.kt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ComposedModifierKt {
    private ComposedModifierKt() {
    }

    public static Modifier materialize(Composer composer, Modifier modifier) {
        return androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
    }
}

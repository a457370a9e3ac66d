// Adapter for androidx.compose.ui.ComposedModifierKt.materializeModifier (the compiled form's
// "materialize": the modifier of the node being emitted, its composed parts resolved) under the name
// ui.ModifierMaterializer.materialize(composer, modifier).
package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ModifierMaterializer {
    private ModifierMaterializer() {
    }

    public static Modifier materialize(Composer composer, Modifier modifier) {
        return androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
    }
}

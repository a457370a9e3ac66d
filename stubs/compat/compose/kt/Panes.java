// Stands in for: app.ui.components2.ThinkingOrbsKt.pane (the card pane of a modifier, Modifier.pane) as the Kotlin
// files written in compiled form call it, with composer and flags. Kotlin cannot pass a composer to a composable;
// Java can, so the member hands on to the composable's compiled form.
package compat.compose.kt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

public final class Panes {
    private Panes() {
    }

    public static Modifier pane(Modifier modifier, Shape shape, Composer composer, int changed) {
        return app.ui.components2.ThinkingOrbsKt.pane(modifier, shape, composer, changed);
    }
}

// Stands in for: androidx.compose.foundation.layout.SpacerKt.Spacer (app.layout.ContentBox.spacer) as the Kotlin
// files written in compiled form call it, with composer and flags. Kotlin cannot pass a composer to a composable;
// Java can, so the member hands on to the composable's compiled form.
package compat.compose.kt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ContentBox {
    private ContentBox() {
    }

    public static void spacer(Modifier modifier, Composer composer, int changed) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(modifier, composer, changed);
    }
}

// Stands in for Compose's Modifier.windowInsetsPadding (androidx.compose.foundation.layout.WindowInsetsPaddingKt)
// under the name app.layout.InsetsModifiers.insetsPadding.
package app.layout;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.ui.Modifier;

public final class InsetsModifiers {
    private InsetsModifiers() {
    }

    public static Modifier insetsPadding(Modifier modifier, WindowInsets insets) {
        return WindowInsetsPaddingKt.windowInsetsPadding(modifier, insets);
    }
}

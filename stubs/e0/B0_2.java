// Stands in for: androidx.compose.foundation.layout.WindowInsetsPaddingKt under its short name
// (a = Modifier.windowInsetsPadding(insets)).
package e0;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.ui.Modifier;

public final class B0_2 {
    private B0_2() {
    }

    public static Modifier a(Modifier modifier, WindowInsets insets) {
        return WindowInsetsPaddingKt.windowInsetsPadding(modifier, insets);
    }
}

// Stands in for material-icons' Icons.Filled.SkipPrevious getter (SkipPreviousKt.getSkipPrevious) under the
// name app.ui.screens2.ScreenComposablesKt.getSkipPreviousIcon, as the music island's "Previous" icon calls it.
package app.ui.screens2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SkipPreviousKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class ScreenComposablesKt {
    private ScreenComposablesKt() {
    }

    /** Icons.Filled.SkipPrevious. */
    public static ImageVector getSkipPreviousIcon() {
        return SkipPreviousKt.getSkipPrevious(Icons.Filled.INSTANCE);
    }
}

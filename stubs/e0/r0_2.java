// Stands in for: androidx.compose.foundation.layout.RowScope's weight under a short name
// (b = RowScope.weight with fill left at its default, true).
package e0;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.Modifier;

public final class r0_2 {
    private r0_2() {
    }

    public static Modifier b(RowScope scope, Modifier modifier, float weight) {
        return scope.weight(modifier, weight, true);
    }
}

// Stands in for androidx.compose.foundation.layout.RowScope.weight under the invented name
// app.layout.RowWeights: weight(scope, modifier, weight) is scope.weight(modifier, weight) with fill
// left at its default (true).
package app.layout;

import androidx.compose.ui.Modifier;

public final class RowWeights {
    private RowWeights() {
    }

    public static Modifier weight(androidx.compose.foundation.layout.RowScope scope, Modifier modifier, float weight) {
        return scope.weight(modifier, weight, true);
    }
}

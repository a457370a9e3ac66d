// Stands in for: androidx.compose.foundation.layout.ColumnScopeInstance under its short name
// (a = the instance, c = ColumnScope.weight with fill left at its default, true).
package e0;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.Modifier;

public final class B_2 {
    public static final ColumnScope a = ColumnScopeInstance.INSTANCE;

    private B_2() {
    }

    public static Modifier c(ColumnScope scope, Modifier modifier, float weight) {
        return scope.weight(modifier, weight, true);
    }
}

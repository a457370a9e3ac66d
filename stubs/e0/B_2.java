// Stands in for: androidx.compose.foundation.layout.ColumnScopeInstance under its short name
// (a = the instance).
package e0;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;

public final class B_2 {
    public static final ColumnScope a = ColumnScopeInstance.INSTANCE;

    private B_2() {
    }
}

// Stands in for androidx.compose.foundation.layout.ColumnScopeInstance (the ColumnScope that Column hands
// its content) under the invented name app.layout.ColumnScope; layout.ColumnScope and
// app.ui.layout.ColumnScope are pointed here, and type uses of these names are pointed at the real
// androidx.compose.foundation.layout.ColumnScope.
package app.layout;

import androidx.compose.foundation.layout.ColumnScopeInstance;

public final class ColumnScope {
    public static final ColumnScopeInstance INSTANCE = ColumnScopeInstance.INSTANCE;
    public static final ColumnScopeInstance Instance = ColumnScopeInstance.INSTANCE;

    private ColumnScope() {
    }
}

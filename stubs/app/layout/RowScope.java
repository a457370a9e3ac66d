// Stands in for androidx.compose.foundation.layout.RowScopeInstance (the RowScope that Row hands its
// content) under the invented name app.layout.RowScope; layout.RowScope and app.ui.components.RowScope
// are pointed here, and type uses of these names are pointed at the real
// androidx.compose.foundation.layout.RowScope.
package app.layout;

import androidx.compose.foundation.layout.RowScopeInstance;

public final class RowScope {
    public static final RowScopeInstance INSTANCE = RowScopeInstance.INSTANCE;
    public static final RowScopeInstance Instance = RowScopeInstance.INSTANCE;
    public static final RowScopeInstance a = RowScopeInstance.INSTANCE;

    private RowScope() {
    }
}

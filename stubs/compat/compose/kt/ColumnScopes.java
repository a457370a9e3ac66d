// Stands in for: androidx.compose.foundation.layout.ColumnScopeInstance (the ColumnScope Column hands its content)
// as Kotlin files in compiled form name it (ColumnScope.INSTANCE); Kotlin cannot name the internal object, Java can.
package compat.compose.kt;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;

public final class ColumnScopes {
    public static final ColumnScope INSTANCE = ColumnScopeInstance.INSTANCE;

    private ColumnScopes() {
    }
}

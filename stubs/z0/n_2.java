// Stands in for: androidx.compose.ui.Modifier.Companion under its short name (a = the companion).
package z0;

import androidx.compose.ui.Modifier;

public final class n_2 {
    public static final Modifier.Companion a = Modifier.Companion;

    private n_2() {
    }
}

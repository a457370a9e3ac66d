// Stands in for androidx.compose.ui.Modifier.Companion under the shrunk name app.flow.n_2: its field a is
// the empty Modifier. Type uses of the name are pointed at androidx.compose.ui.Modifier.
package app.flow;

import androidx.compose.ui.Modifier;

public final class n_2 {
    public static final Modifier.Companion a = Modifier.Companion;

    private n_2() {
    }
}

// Stands in for androidx.compose.ui.Modifier.Companion (the empty Modifier) under the invented name
// app.flow.ModifierCompanion: every field is the real Modifier.Companion. Type uses of the name are
// pointed at androidx.compose.ui.Modifier.Companion.
package app.flow;

import androidx.compose.ui.Modifier;

public final class ModifierCompanion {
    public static final Modifier.Companion INSTANCE = Modifier.Companion;
    public static final Modifier.Companion Companion = Modifier.Companion;
    public static final Modifier.Companion companion = Modifier.Companion;
    public static final Modifier.Companion Default = Modifier.Companion;
    public static final Modifier.Companion instance = Modifier.Companion;
    public static final Modifier.Companion Instance = Modifier.Companion;
    public static final Modifier.Companion RawBox = Modifier.Companion;
    public static final Modifier.Companion a = Modifier.Companion;

    private ModifierCompanion() {
    }
}

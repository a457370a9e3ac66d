// Stands in for the backing field of a material icon built on first use (material-icons' "_lock" of
// Icons.Filled.Lock), under the invented name app.iconcache.CachedIcons that the compiled callers use:
// the quest clock's block screen builds the "Filled.Lock" vector when lock is null and stores it here,
// so later compositions reuse it.
package app.iconcache;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class CachedIcons {
    private CachedIcons() {
    }

    /** The built lock icon; null until its first use. */
    public static ImageVector lock;
}

// Stands in for: androidx.compose.foundation.layout.WindowInsetsHolder under its short name e0.z0_2, with
// the insets the compiled screens read (e = navigationBars, f = statusBars, g = systemBars,
// m = navigationBarsIgnoringVisibility, as their trace labels name them) and v, the holders by view
// (e0.e_2.e keeps the one it made last for each view there).
package e0;

import android.view.View;
import androidx.compose.foundation.layout.WindowInsets;
import java.util.WeakHashMap;

public final class z0_2 {
    public static final WeakHashMap<View, z0_2> v = new WeakHashMap<>();

    public final WindowInsets e;
    public final WindowInsets f;
    public final WindowInsets g;
    public final WindowInsets m;

    public z0_2(WindowInsets navigationBars, WindowInsets statusBars, WindowInsets systemBars, WindowInsets navigationBarsIgnoringVisibility) {
        this.e = navigationBars;
        this.f = statusBars;
        this.g = systemBars;
        this.m = navigationBarsIgnoringVisibility;
    }
}

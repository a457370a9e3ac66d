// Stands in for: androidx.compose.foundation.layout.WindowInsetsHolder.Companion.current under its short
// name e0.e_2 (e = the holder of the current view's insets, read in composition through the real
// WindowInsets.Companion getters of WindowInsets_androidKt).
package e0;

import android.view.View;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class e_2 {
    private e_2() {
    }

    public static z0_2 e(Composer composer) {
        View view = (View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
        z0_2 holder = new z0_2(
                WindowInsets_androidKt.getNavigationBars(WindowInsets.Companion, composer, 6),
                WindowInsets_androidKt.getStatusBars(WindowInsets.Companion, composer, 6),
                WindowInsets_androidKt.getSystemBars(WindowInsets.Companion, composer, 6),
                WindowInsets_androidKt.getNavigationBarsIgnoringVisibility(WindowInsets.Companion, composer, 6));
        z0_2.v.put(view, holder);
        return holder;
    }
}

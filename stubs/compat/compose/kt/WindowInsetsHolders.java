// Stands in for: Compose's WindowInsetsHolder (androidx.compose.foundation.layout.WindowInsetsHolder) and
// WindowInsetsPaddingKt.windowInsetsPadding as ScreenLambda3.kt names them in the inlined WindowInsets.statusBars /
// navigationBars getters (app.compose.layout.Alignment.current(composer), WindowInsets2.viewMap,
// InsetsPadding.windowInsetsPadding): viewMap = the holder's per-view map, current(composer) = the insets of the
// composition's view (statusBars, navigationBars), windowInsetsPadding = the modifier padding by those insets.
package compat.compose.kt;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.lang.reflect.Field;
import java.util.WeakHashMap;

public final class WindowInsetsHolders {
    public static final WeakHashMap viewMap = viewMap();

    public final WindowInsets statusBars;
    public final WindowInsets navigationBars;

    private WindowInsetsHolders(WindowInsetsHolder holder) {
        this.statusBars = holder.getStatusBars();
        this.navigationBars = holder.getNavigationBars();
    }

    // The holder keeps its map in a private static field.
    private static WeakHashMap viewMap() {
        try {
            Field field = WindowInsetsHolder.class.getDeclaredField("viewMap");
            field.setAccessible(true);
            return (WeakHashMap) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static WindowInsetsHolders current(Composer composer) {
        return new WindowInsetsHolders(WindowInsetsHolder.Companion.current(composer, 0));
    }

    public static Modifier windowInsetsPadding(Modifier modifier, WindowInsets insets) {
        return WindowInsetsPaddingKt.windowInsetsPadding(modifier, insets);
    }
}

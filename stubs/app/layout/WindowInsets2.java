// Stands in for Compose's WindowInsetsHolder (androidx.compose.foundation.layout.WindowInsetsHolder) under
// the name app.layout.WindowInsets2, as the inlined WindowInsets.systemBars getter reads it: cache = the
// holder's per-view map, getSystemBars(composer) = WindowInsetsHolder.current(composer) (the holder of the
// composition's view), systemBars = that holder's system-bar insets. Also under the names ScreenLambda3.kt's inlined
// statusBars / navigationBars / navigationBarsIgnoringVisibility getters use: viewMap = cache, current(composer), statusBars, navigationBars.
package app.layout;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.runtime.Composer;

import java.lang.reflect.Field;
import java.util.WeakHashMap;

public final class WindowInsets2 {
    public static final WeakHashMap cache = viewMap();

    public static final WeakHashMap viewMap = cache;

    public final WindowInsets systemBars;
    public final WindowInsets statusBars;
    public final WindowInsets navigationBars;
    public final WindowInsets navigationBarsIgnoringVisibility;

    private WindowInsets2(WindowInsetsHolder holder) {
        this.systemBars = holder.getSystemBars();
        this.statusBars = holder.getStatusBars();
        this.navigationBars = holder.getNavigationBars();
        this.navigationBarsIgnoringVisibility = holder.getNavigationBarsIgnoringVisibility();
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

    public static WindowInsets2 getSystemBars(Composer composer) {
        return new WindowInsets2(WindowInsetsHolder.Companion.current(composer, 0));
    }

    public static WindowInsets2 current(Composer composer) {
        return getSystemBars(composer);
    }
}

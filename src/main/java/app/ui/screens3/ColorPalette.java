/*
 * Holds three fixed colors as packed Compose color longs, computed once during class
 * initialization; INSTANCE carries no state of its own.
 */
package app.ui.screens3;

import androidx.compose.ui.graphics.ColorKt;


public final class ColorPalette {
    public static final ColorPalette INSTANCE = new ColorPalette();
    public static final long coral;
    public static final long amber;
    public static final long lightGreen;

    static {
        coral = ColorKt.Color(4294929242L);
        amber = ColorKt.Color(4294101066L);
        lightGreen = ColorKt.Color(4287615322L);
    }
}

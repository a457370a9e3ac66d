package app.ui.screens3;

import compose.canvas.ColorFactory;

/**
 * Three fixed colours, created once at class load and shared as raw long values.
 */
public final class ColorPalette {
    public static final ColorPalette INSTANCE = new ColorPalette();
    public static final long coral;
    public static final long amber;
    public static final long lightGreen;

    static {
        coral = ColorFactory.colorOf(4294929242L);
        amber = ColorFactory.colorOf(4294101066L);
        lightGreen = ColorFactory.colorOf(4287615322L);
    }
}

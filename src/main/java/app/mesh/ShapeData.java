package app.mesh;

import kotlin.jvm.functions.Function1;

/**
 * Stores the colour arrays and callback as given, without copying: the LED's colour (rgb), the
 * face cells' tint (colors, may be null) and the light's strength over time (callback).
 */
public final class ShapeData {
    public final int[] rgb;
    public final int[] colors;
    public final Function1 callback;

    public ShapeData(int[] rgb, int[] colors, Function1 callback) {
        this.rgb = rgb;
        this.colors = colors;
        this.callback = callback;
    }
}

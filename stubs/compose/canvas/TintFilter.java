// Stands in for androidx.compose.ui.graphics.BlendModeColorFilter (its internal constructor: colour as its raw
// long, blend mode as its int, and the platform filter built for them) under the invented name
// compose.canvas.TintFilter: a Compose ColorFilter over that platform filter (compose.canvas.BlendModes builds it).
package compose.canvas;

import androidx.compose.ui.graphics.ColorFilter;

public final class TintFilter extends ColorFilter {
    public final long color;
    public final int blendMode;

    public TintFilter(long color, int blendMode, android.graphics.ColorFilter nativeColorFilter) {
        super(nativeColorFilter);
        this.color = color;
        this.blendMode = blendMode;
    }
}

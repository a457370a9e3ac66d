// Stands in for androidx.compose.ui.geometry.RoundRectKt.RoundRect(left, top, right, bottom, radiusX,
// radiusY) under the invented name shapes.RoundRects.roundRect.
package shapes;

import androidx.compose.ui.geometry.RoundRect;
import androidx.compose.ui.geometry.RoundRectKt;

public final class RoundRects {
    private RoundRects() {
    }

    public static RoundRect roundRect(float left, float top, float right, float bottom, float radiusX, float radiusY) {
        return RoundRectKt.RoundRect(left, top, right, bottom, radiusX, radiusY);
    }
}

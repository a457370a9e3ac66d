// Stands in for androidx.compose.ui.graphics.RectangleShapeKt.RectangleShape under the invented name
// compose.canvas.RectShape (read as RectShape.INSTANCE, the Kotlin object form).
package compose.canvas;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

public final class RectShape {
    public static final Shape INSTANCE = RectangleShapeKt.getRectangleShape();

    private RectShape() {
    }
}

// Adapter standing in for androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape under the name
// graphics.Shapes: rectangle and Rectangle are the RectangleShape.
package graphics;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

public final class Shapes {
    public static final Shape rectangle = RectangleShapeKt.getRectangleShape();
    public static final Shape Rectangle = RectangleShapeKt.getRectangleShape();

    private Shapes() {
    }
}

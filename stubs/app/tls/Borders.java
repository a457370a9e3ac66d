// Stands in for androidx.compose.foundation.BorderKt's Modifier.border(width, color, shape) under the
// invented name app.tls.Borders (border.BorderModifiers is pointed here):
// width as its Dp float, colour as its raw long; handed on to the g8.k facade.
package app.tls;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

public final class Borders {
    private Borders() {
    }

    public static Modifier border(Modifier modifier, float width, long color, Shape shape) {
        return g8.k.S(modifier, width, color, shape);
    }
}

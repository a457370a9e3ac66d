// Stand-in (adapter) for foundation's Canvas composable (androidx.compose.foundation.CanvasKt.Canvas, compiled
// parameter order: modifier, onDraw, composer, changed) under the name app.canvas.CanvasComposable.canvas
// (also reached as app.canvas.CanvasComposables, pointed here).
package app.canvas;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

public final class CanvasComposable {
    private CanvasComposable() {
    }

    public static void canvas(Modifier modifier, Function1 onDraw, Composer composer, int changed) {
        CanvasKt.Canvas(modifier, onDraw, composer, changed);
    }
}

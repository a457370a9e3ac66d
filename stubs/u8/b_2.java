// Stand-in for an R8-merged holder under the short name u8.b_2: c = foundation's Canvas(modifier, onDraw)
// (androidx.compose.foundation.CanvasKt, compiled parameter order); a0 = the cache field of a built
// Repeat icon (null until a caller has built it).
package u8;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function1;

public final class b_2 {
    private b_2() {
    }

    public static ImageVector a0;

    public static void c(Modifier modifier, Function1 onDraw, Composer composer, int changed) {
        CanvasKt.Canvas(modifier, onDraw, composer, changed);
    }
}

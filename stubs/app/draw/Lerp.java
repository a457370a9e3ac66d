// Stands in for small DrawScope size helpers of an R8-merged holder under the invented name
// app.draw.Lerp (the island's level bar reads them): the canvas height after the non-null check of
// the named receiver, and a packed Size of the given width and the canvas height, as
// androidx.compose.ui.geometry.Size packs them. The size is read through compat.compose.DrawScopes.
package app.draw;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import compat.compose.DrawScopes;
import kotlin.jvm.internal.Intrinsics;

public final class Lerp {
    private Lerp() {
    }

    private static float height(DrawScope scope) {
        return Float.intBitsToFloat((int) DrawScopes.f(scope));
    }

    /** The height of the draw scope (the short side of a bar), after the non-null check of the named receiver. */
    public static float canvasSide(DrawScope scope, String name) {
        Intrinsics.checkNotNullParameter(scope, name);
        return height(scope);
    }

    /** Size(width, height of the draw scope) as its packed long. */
    public static long packSquare(DrawScope scope, float width) {
        return (((long) Float.floatToRawIntBits(width)) << 32) | (((long) Float.floatToRawIntBits(height(scope))) & 0xFFFFFFFFL);
    }
}

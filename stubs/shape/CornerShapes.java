// Adapter for Compose's RoundedCornerShape builders under the names the Java files call (through m0.f_2,
// the RoundedCornerShapeKt adapter): rounded(size) = RoundedCornerShape(size.dp) on every corner,
// rounded(topStart, topEnd) = only the two top corners rounded (a sheet's shape). Sizes are dp
// as float.
package shape;

import androidx.compose.foundation.shape.RoundedCornerShape;

public final class CornerShapes {
    private CornerShapes() {
    }

    public static RoundedCornerShape rounded(float size) {
        return m0.f_2.b(size);
    }

    public static RoundedCornerShape rounded(float topStart, float topEnd) {
        return m0.f_2.d(topStart, topEnd);
    }
}
